package teldelio

/**
 * Hooks for a finished registration (the code was confirmed) and for retrying; neither takes
 * arguments nor returns anything.
 */
interface TeldeLioCallbacks {

    fun onRegistrationFinished()

    fun onRetry()
}
