/*
 * Hosts a data-bound screen whose logic lives in a view model of the given class. onCreate fetches
 * the view model, sets the layout as content, initializes the model with the intent's "arguments"
 * parcelable or createArgs, and binds the model to the layout. Events reach the screen through
 * handleEvent, which requests permissions and shows toasts and one progress dialog. Permission
 * results, activity results and back presses are passed to the model, and its state goes into the
 * saved-instance bundle.
 */
package de.zalnolor.incontrol.application

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import de.zalnolor.incontrol.common.CommonActivity
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialogImpl
import app.consumption4.DialogFactory
import app.meterreading3.BaseViewModel
import app.meterreading3.Event
import app.meterreading3.ItemsEvent
import app.meterreading3.NoDataEvent
import app.meterreading3.ScreenArguments
import app.meterreading3.ShowProgressDialogEvent
import app.meterreading3.ShowToastEvent
import app.meterreading3.StateMessageEvent
import app.meterreading3.StateMessageHandler
import app.meterreading3.UiEventHandler
import app.meterreading3.ViewModelHolder
import app.meterreading3.DependencyContainer
import app.calendar.PermissionGrantState
import timber.log.Timber

abstract class ViewModelActivity<ARGS : ScreenArguments, B : ViewDataBinding, SE, VM: BaseViewModel<ARGS, SE>>(
    private val _layoutId: Int,
    private val _viewModelClass: Class<out BaseViewModel<*, *>>
) : CommonActivity(),
    ViewModelHolder<VM>, DependencyContainer, UiEventHandler<SE>, StateMessageHandler {

    /**
     * Assigned in onCreate before anything else reads it; as a lateinit, reading it earlier
     * throws.
     */
    override lateinit var viewModel: VM

    /**
     * The view model is what this host hands to the fragments it shows (see resolveDependency).
     */
    override val dependency: Any
        get() = viewModel

    private var _binding: B? = null

    /**
     * Tracks at most one progress dialog: a new one dismisses and replaces the old, and
     * NoDataEvent or onDestroy clears it.
     */
    var progressDialog: ProgressIndicatorDialogImpl? = null

    /**
     * For ItemsEvent on API 23 and up, if any listed permission is denied, all of them are
     * requested with event.count as the request code, and the answer arrives through
     * onRequestPermissionsResult. Otherwise each item is reported at once as GRANTED_AUTOMATIC.
     * Example: items [A, B] with only B denied lead to one request for both A and B. An empty list
     * reports an empty map straight away.
     */
    override fun handleEvent(event: Event) {
        @Suppress("UNREACHABLE_CODE")
        when (event) {
            is ItemsEvent -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val permissions = event.items
                    if (permissions.any {
                            when (checkSelfPermission(it)) {
                                PackageManager.PERMISSION_DENIED -> true
                                PackageManager.PERMISSION_GRANTED -> false
                                else -> throw AssertionError()
                            }
                        }) {
                        requestPermissions(permissions.toTypedArray(), event.count)
                        return
                    }
                }
                viewModel.onDataResult(
                    event.count,
                    event.items.associateWithTo(LinkedHashMap()) {
                        PermissionGrantState.GRANTED_AUTOMATIC
                    }
                )
            }
            is ShowToastEvent -> Toast.makeText(this, event.text, event.duration).show()
            is ShowProgressDialogEvent -> {
                // Dismissed first, so a second ShowProgressDialogEvent does not leave the earlier
                // dialog on screen with nothing holding it.
                progressDialog?.dismiss()
                progressDialog = DialogFactory(this).apply {
                    header = event.title
                }.buildProgressDialog().also { it.show() }
            }
            is NoDataEvent -> {
                progressDialog?.dismiss()
                progressDialog = null
            }
            is StateMessageEvent -> onStateMessage(event)
        }
    }

    override fun onStateMessage(event: StateMessageEvent) {
        Toast.makeText(this, event.message, Toast.LENGTH_LONG).show()
    }

    /**
     * The view model gets the first chance at each result. A result it declines is only logged as
     * a warning, and the first argument is reported there as the request code.
     */
    override fun onActivityResult(resultCode: Int, resultData: Int, data: Intent?) {
        super.onActivityResult(resultCode, resultData, data)
        if (!viewModel.handleActivityResult(resultCode, resultData, data)) {
            Timber.w("Activity result for request code $resultCode was not handled")
        }
    }

    /**
     * Supplies the arguments when the launching intent carries no "arguments" parcelable.
     */
    abstract fun createArgs(): ARGS

    /**
     * While the view model reports a contract as added, back is consumed and nothing else happens.
     */
    override fun onBackPressed() {
        if (!viewModel.isContractAdded()) {
            super.onBackPressed()
        }
    }

    /**
     * Back through the dispatcher (AndroidX's way of pressing back) asks the view model as
     * onBackPressed does; while that runs, the dispatcher passes on to the fragments or finishes.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The callback turns itself off first because super.onBackPressed hands the press to
            // the dispatcher again, which would otherwise call this same callback without end. It
            // is turned back on for the next press.
            isEnabled = false
            onBackPressed()
            isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this).get(_viewModelClass) as VM
        _binding = DataBindingUtil.setContentView(this, _layoutId)
        viewModel.initialize(intent?.getParcelableExtra("arguments") ?: createArgs(), savedInstanceState, this, this)
        checkNotNull(_binding).run {
            lifecycleOwner = this@ViewModelActivity
            // binding variable id of the view model
            if (!setVariable(16, viewModel)) { throw AssertionError() }
            executePendingBindings()
        }
    }

    /**
     * The dialog is dismissed before super so its window does not outlive the activity. The
     * binding is unbound and dropped afterwards.
     */
    override fun onDestroy() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
        _binding?.run { unbind() }
        _binding = null
    }

    protected val currentBinding: B
        get() = _binding ?: throw IllegalStateException("Binding can only be accessed " +
                "when view is created")

    /** The content's binding, as the activities read it (between onCreate and onDestroy). */
    fun getBinding(): B = currentBinding

    /**
     * Maps each answered permission, in request order, to a grant state. Granted gives
     * GRANTED_MANUAL, denied with a rationale to show gives DENIED_MANUAL, and denied without one
     * gives DENIED_AUTOMATIC. Example: A granted and B denied with no rationale become
     * {A=GRANTED_MANUAL, B=DENIED_AUTOMATIC}. An empty answer yields an empty map.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        viewModel.onDataResult(
            requestCode,
            LinkedHashMap<String, PermissionGrantState>().apply {
                for ((permissionIndex, permission) in permissions.withIndex()) {
                    this[permission] = when (grantResults[permissionIndex]) {
                        PackageManager.PERMISSION_DENIED -> if (
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                this@ViewModelActivity,
                                permission
                            )
                        ) PermissionGrantState.DENIED_MANUAL else PermissionGrantState.DENIED_AUTOMATIC
                        PackageManager.PERMISSION_GRANTED -> PermissionGrantState.GRANTED_MANUAL
                        else -> throw AssertionError()
                    }
                }
            }
        )
    }

    /**
     * The view model writes into the same bundle that onCreate later passes back to initialize.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        viewModel.saveState(outState)
    }
}
