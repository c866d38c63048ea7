package navigation

import app.navigation2.NavigationDestination

/**
 * Closes the drawer; carries nothing.
 */
object CloseDrawer : NavigationDestination()
