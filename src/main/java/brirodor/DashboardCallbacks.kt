/*
 * Declares two no-argument callbacks, onRetry and onDismiss, for implementers to supply.
 */
package brirodor

interface DashboardCallbacks {
    fun onRetry()

    fun onDismiss()
}
