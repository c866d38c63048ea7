package app.galrarel.screen

/**
 * Screen events of the mEK account setup screen.
 */
sealed class GalraRelAction
