package app.navigation2

/**
 * A screen or dialog that the personal drawer's view model asks its fragment to open.
 */
abstract class NavigationDestination
