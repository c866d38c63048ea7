package app.ui.entry

/**
 * An event that the connect-contract steps' view model sends to its fragment.
 */
abstract class NavigationEvent
