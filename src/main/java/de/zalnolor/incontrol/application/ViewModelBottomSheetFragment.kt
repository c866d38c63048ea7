/*
 * Runs a view-model screen inside a bottom-sheet dialog fragment. onCreate fetches the view model,
 * onCreateView inflates the layout, and onViewCreated reads the screen arguments, initializes the
 * model with the view's lifecycle and binds it. Model events become permission requests, toasts
 * and a single progress dialog, and any work that needs an activity is skipped or diverted while
 * the fragment is detached. State messages are handed to the activity when it can handle them.
 * Permission results, activity results and the contract check for back handling are all answered
 * by the model.
 */
package de.zalnolor.incontrol.application

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.widget.BackAwareBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialogImpl
import app.consumption4.DialogFactory
import androidx.core.content.ContextCompat
import app.meterreading3.ArgsScreen
import app.meterreading3.BaseViewModel
import app.meterreading3.ContractAddedAware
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

abstract class ViewModelBottomSheetFragment<ARGS : ScreenArguments, B : ViewDataBinding, SE,
        VM : BaseViewModel<ARGS, SE>>(
    private val _layoutId: Int, private val _viewModelClass: Class<out BaseViewModel<*, *>>
) : BottomSheetDialogFragment(), ViewModelHolder<VM>, DependencyContainer, UiEventHandler<SE>,
    StateMessageHandler, ContractAddedAware {

    override lateinit var viewModel: VM

    /**
     * The view model is what this host hands to the fragments it shows (see resolveDependency).
     */
    override val dependency: Any
        get() = viewModel

    private var _binding: B? = null

    /**
     * Holds the one progress dialog on screen, if any; it is cleared by NoDataEvent and when the
     * view is destroyed.
     */
    var progressDialog: ProgressIndicatorDialogImpl? = null

    /**
     * Permission requests go through the fragment, so the answer reaches this fragment's
     * onRequestPermissionsResult with event.count as the request code. A missing activity counts
     * the same as a denied permission and also leads to a request. When everything is granted, or
     * below API 23, every item is reported at once as GRANTED_AUTOMATIC.
     */
    override fun handleEvent(event: Event) {
        @Suppress("UNREACHABLE_CODE")
        when (event) {
            is ItemsEvent -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val permissions = event.items
                    val activity = activity
                    if (activity == null || permissions.any { permission ->
                            when (ContextCompat.checkSelfPermission(activity, permission)) {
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
            is ShowToastEvent -> if (activity != null) Toast.makeText(activity, event.text, event.duration).show()
            is ShowProgressDialogEvent -> {
                progressDialog?.dismiss()
                // requireActivity throws if the fragment is detached when this event arrives.
                progressDialog = DialogFactory(requireActivity()).apply {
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

    /**
     * The message is dropped while detached. An activity that is itself a StateMessageHandler
     * decides how to show it; otherwise a long toast is shown.
     */
    override fun onStateMessage(event: StateMessageEvent) {
        val activity = activity ?: return
        (activity as? StateMessageHandler)?.run {
            onStateMessage(event)
        } ?: Toast.makeText(activity, event.message, Toast.LENGTH_LONG).show()
    }

    /**
     * The view model answers, which is the same check the activity host uses to swallow back
     * presses.
     */
    override fun isContractAdded(): Boolean {
        return viewModel.isContractAdded()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Results the view model does not claim are only logged.
     */
    override fun onActivityResult(resultCode: Int, resultData: Int, data: Intent?) {
        super.onActivityResult(resultCode, resultData, data)
        if (!viewModel.handleActivityResult(resultCode, resultData, data)) {
            Timber.w("Activity result for request code $resultCode was not handled")
        }
    }

    /**
     * Only the view model is fetched here. Initialization waits until onViewCreated because it
     * needs the view's lifecycle owner and the screen arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this).get(_viewModelClass) as VM
    }

    /**
     * Builds the dialog with the fragment's theme and sets this fragment as its backPressHandler.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BackAwareBottomSheetDialog {
        return BackAwareBottomSheetDialog(requireContext(), theme).apply {
            backPressHandler = this@ViewModelBottomSheetFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without attaching it to the container, because the fragment's own
        // view is placed by the framework.
        _binding = DataBindingUtil.inflate(inflater, _layoutId, container, false)
        return _binding!!.root
    }

    /**
     * The progress dialog goes before super so it cannot outlive the view. The binding is unbound
     * and cleared, while the view model stays with the fragment.
     */
    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
        _binding?.run {
            unbind()
        }
        _binding = null
    }

    /**
     * Uses the same mapping as the activity host, but the rationale check is the fragment's own.
     * Granted gives GRANTED_MANUAL, denied with a rationale gives DENIED_MANUAL, and any other
     * denial gives DENIED_AUTOMATIC, in request order.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        viewModel.onDataResult(
            requestCode,
            LinkedHashMap<String, PermissionGrantState>().apply {
                for ((permissionIndex, permission) in permissions.withIndex()) {
                    this[permission] = when (grantResults[permissionIndex]) {
                        PackageManager.PERMISSION_DENIED -> if (
                            shouldShowRequestPermissionRationale(permission)
                        ) PermissionGrantState.DENIED_MANUAL else PermissionGrantState.DENIED_AUTOMATIC
                        PackageManager.PERMISSION_GRANTED -> PermissionGrantState.GRANTED_MANUAL
                        else -> throw AssertionError()
                    }
                }
            }
        )
    }

    /**
     * The view model writes into the bundle that onViewCreated later passes back to initialize.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        viewModel.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must arrive as an ArgsScreen under this key; if they are absent, the
        // fragment stops with IllegalArgumentException.
        val parcelable = arguments?.getParcelable<ArgsScreen<*>>("___SIMPLE_STACK_FRAGMENT_ARGUMENTS_KEY_TAG___")
                ?: throw IllegalArgumentException("Fragment was not created using screen class")

        // A ClassCastException from the cast is rethrown as IllegalArgumentException with the
        // original kept as its cause.
        val argument = try {
            @Suppress("UNCHECKED_CAST")
            parcelable.getArgs() as ARGS
        } catch (e: ClassCastException) {
            throw IllegalArgumentException("Fragment was created with arguments of wrong type", e)
        }

        // The view's lifecycle owner is used so that observers stop when the view is destroyed,
        // even while the fragment itself lives on.
        viewModel.initialize(argument, savedInstanceState, viewLifecycleOwner, this)
        // setVariable returns false when the layout has no such variable, which ends in an
        // AssertionError.
        checkNotNull(_binding).run {
            this.lifecycleOwner = viewLifecycleOwner
            // binding variable id of the view model
            if (!setVariable(16, viewModel)) { throw AssertionError() }
            executePendingBindings()
        }
    }
}
