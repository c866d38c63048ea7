package app.galrarel.screen

/**
 * Leaves the screen for the connect-contract steps (sent on the connect-contract tap).
 */
object GalraRelDismiss : GalraRelAction()
