package app.listener

import android.content.Intent

/**
 * Interface to control progress display.
 */
interface LoadingView {

    /**
     * Show loading indicator.
     */
    fun showLoading()

    /**
     * Turn retry button on or off.
     *
     * @param enabled TRUE to turn retry button, FALSE otherwise.
     */
    fun setRetryEnabled(enabled: Boolean)

    /**
     * Finish using the result passed here.
     */
    fun finish()

    /**
     * Hide loading indicator.
     */
    fun hideLoading()

    /**
     * Set result with code and events.
     *
     * @param result Result code.
     * @param intent Events to forward.
     */
    fun setResultWithData(result: Int, intent: Intent?)
}
