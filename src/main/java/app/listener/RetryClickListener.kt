/*
 * Retry click handler for data loading: it swaps the error view back to the progress view, resets
 * the bar, and enables retry on the loading view.
 */
package app.listener

import android.view.View
import app.ui.common.DebouncedClickListener
import de.zalnolor.incontrol.application.login.DataLoadingActivity

/**
 * Event handler for the retry button of failed data loading.
 *
 */
class RetryClickListener(private val activity: DataLoadingActivity) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        activity
            .progressContainer
            .visibility = View.VISIBLE
        activity
            .errorContainer
            .visibility = View.GONE
        // Passing false skips animation, so the bar jumps straight to zero rather than sliding
        // back from its last value.
        activity
            .progressBar.setProgress(0, false)
        activity
            .actionListener
            .loadingView
            .setRetryEnabled(true)
    }
}
