package navigation

import app.navigation2.NavigationDestination

/**
 * Opens a link from a dashboard card.
 */
data class ShowLinkScreen(val url: String?) : NavigationDestination()
