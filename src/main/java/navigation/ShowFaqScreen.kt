package navigation

import app.navigation2.NavigationDestination

/**
 * Opens the frequently asked questions.
 */
class ShowFaqScreen : NavigationDestination()
