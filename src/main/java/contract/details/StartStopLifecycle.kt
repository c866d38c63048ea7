package contract.details

/**
 * The presenter subscribes in onStart and disposes in onStop, so calls should come in pairs.
 */
interface StartStopLifecycle {
    /**
     * This method is called during component startup.
     */
    fun onStart()

    /**
     * This method is called during component shutdown.
     */
    fun onStop()
}
