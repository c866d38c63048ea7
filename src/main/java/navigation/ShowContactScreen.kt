package navigation

import app.navigation2.NavigationDestination

/**
 * Opens the contact options.
 */
class ShowContactScreen : NavigationDestination()
