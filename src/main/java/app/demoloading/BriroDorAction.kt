package app.demoloading

/**
 * Screen events of the demo loading screen.
 */
sealed class BriroDorAction
