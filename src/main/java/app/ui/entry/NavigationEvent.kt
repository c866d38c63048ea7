package app.ui.entry

/**
 * Screen events of the connect-contract steps screen.
 */
sealed class NavigationEvent
