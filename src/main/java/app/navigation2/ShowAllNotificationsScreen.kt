/*
 * Navigation destination that opens all notifications with the given arguments.
 */
package app.navigation2

import allnotifications.AllNotificationsArguments

data class ShowAllNotificationsScreen(
    val arguments: AllNotificationsArguments,
) : NavigationDestination()
