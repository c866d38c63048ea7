package teldelio

/**
 * Hooks for dismissing and retrying; neither takes arguments nor returns anything.
 */
interface TeldeLioCallbacks {

    fun dismiss()

    fun onRetry()
}
