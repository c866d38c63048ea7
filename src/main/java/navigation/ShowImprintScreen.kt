package navigation

import app.navigation2.NavigationDestination

/**
 * Opens the imprint; carries nothing.
 */
object ShowImprintScreen : NavigationDestination()
