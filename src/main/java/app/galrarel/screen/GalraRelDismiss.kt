package app.galrarel.screen

/**
 * Dismiss the screen.
 */
object GalraRelDismiss : GalraRelAction()
