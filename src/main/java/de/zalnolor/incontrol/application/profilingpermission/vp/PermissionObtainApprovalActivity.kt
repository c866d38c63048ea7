/*
 * Shows scrollable content whose two action buttons are enabled only once it has been scrolled to
 * its end. Clicks on those buttons and on the close button go to the injected presenter. The
 * presenter drives the activity back through the NavigationView2 callbacks: three of them finish
 * with distinct result codes, refresh and clearInput show and hide a progress dialog, and
 * showDialog shows an error message. The views are bound in onCreate, so no callback may run
 * before it. Tracking events mark showing, starting to scroll and reaching the end.
 */
package de.zalnolor.incontrol.application.profilingpermission.vp

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import app.databinding.ScrollStateBaseBinding
import de.zalnolor.incontrol.common.StateMessageView
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialogImpl
import de.zalnolor.zuhauseplus.R
import app.consumption4.DialogFactory
import io.reactivex.rxjava3.disposables.CompositeDisposable as Disposables
import javax.inject.Inject
import app.view.NavigationView2
import app.view.ProgressView
import app.toolbar.BackToolbarController
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import app.ui2.setOptionalClickListener

class PermissionObtainApprovalActivity : Hilt_PermissionObtainApprovalActivity(), NavigationView2, NestedScrollView.OnScrollChangeListener {

    @Inject
    lateinit var presenter: ProgressView

    @Inject
    lateinit var tracker: TrackingController

    /**
     * Assigned in onCreate; showDialog before then throws an uninitialized-property exception.
     */
    lateinit var errorView: StateMessageView
    lateinit var primaryButton: Button
    lateinit var secondaryButton: Button

    val disposables = Disposables()
    val toolbarController = BackToolbarController(this)
    var progressDialog: ProgressIndicatorDialogImpl? = null

    /**
     * close, showNext and showPrevious each finish with a different result code, so the caller can
     * tell which one ended the screen.
     */
    override fun close() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun showNext() {
        setResult(10202)
        finish()
    }

    override fun showPrevious() {
        setResult(10203)
        finish()
    }

    override fun refresh() {
        // Dismisses any earlier dialog first, because the field is overwritten next and the old
        // dialog would otherwise stay open with no reference to close it.
        clearInput()
        progressDialog = DialogFactory(this)
            .apply { setHeaderFromResource(R.string.profiling_permission_progress_message_general) }
            .buildProgressDialog()
            .apply { show() }
    }

    override fun clearInput() {
        progressDialog?.dismiss()
    }

    override fun showDialog() {
        errorView.showError(getString(R.string.profiling_permission_failure_general), true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and before the layout is inflated, or the
        // views do not use it.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ScrollStateBaseBinding>(this, R.layout.activity_permission_obtain_approval)
        errorView = binding.errorContainer
        val toolbar = binding.toolbarInclude.toolbar
        toolbarController.activity.setSupportActionBar(toolbar)
        // The toolbar is shown with no navigation icon and an empty title.
        toolbar.navigationIcon = null
        toolbarController.setToolbarTitle(null, "")
        binding.scrollContainer.setOnScrollChangeListener(this)
        primaryButton = binding.buttonPrimary.also { button ->
            button.setOptionalClickListener { presenter.showProgress() }
        }
        secondaryButton = binding.buttonSecondary.also { button ->
            button.setOptionalClickListener { presenter.hideProgress() }
        }

        binding.closeButton.setOptionalClickListener { presenter.showContent() }
    }


    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        progressDialog?.dismiss()
        disposables.clear()
        presenter.dispose()
        super.onDestroy()
    }

    // Enables both buttons once the content has been scrolled to its end
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val overallHeight = v.getChildAt(0).measuredHeight
        // Fires on every callback whose previous offset was 0, so scrolling away from the top
        // again logs the event again.
        if (oldScrollY == 0)  tracker.logEvent(TrackingEvent.PROFILING_PERMISSION_SCROLLING_STARTED)
        // Example: child height 2000, viewport 800, scrollY 1196 gives 2000 - 1196 - 800 = 4,
        // within the 5 px tolerance. Once both buttons are enabled, the guard stops the end event
        // from being logged again.
        if (overallHeight - scrollY - v.measuredHeight <= 5 && !(primaryButton.isEnabled && secondaryButton.isEnabled)) {
            tracker.logEvent(TrackingEvent.PROFILING_PERMISSION_SCROLLED_TO_END)
            primaryButton.isEnabled = true
            secondaryButton.isEnabled = true
        }
    }

    override fun onResume() {
        super.onResume()
        tracker.logEvent(TrackingEvent.PROFILING_PERMISSION_DETAILS_SHOWN)
    }

    companion object {
        /**
         * Equals the result code that close sets.
         */
        const val DEFAULT_RESULT = Activity.RESULT_CANCELED
    }
}
