/*
 * Singleton notification settings destination with no data, shared by all callers.
 */
package app.navigation2

object ShowNotificationSettingsScreen : NavigationDestination()
