package app.galrarel.screen

/**
 * Callbacks from the screen.
 */
interface GalraRelCallbacks {
    fun showConnectContractSteps()
    fun onDismiss()
}
