package navigation

import app.navigation2.NavigationDestination

/**
 * Opens the given web page in the browser.
 */
data class ShowWebsite(val url: String?) : NavigationDestination()
