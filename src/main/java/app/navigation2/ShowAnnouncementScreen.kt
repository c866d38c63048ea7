/*
 * Navigation destination that opens an announcement with the given arguments.
 */
package app.navigation2

import app.announcement.AnnouncementArguments

data class ShowAnnouncementScreen(
    val arguments: AnnouncementArguments,
) : NavigationDestination()
