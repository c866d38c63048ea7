package app.demoloading

/**
 * Loading failed: the loading screen is left.
 */
object HideBriroDor : BriroDorAction()
