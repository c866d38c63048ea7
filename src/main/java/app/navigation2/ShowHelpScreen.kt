/*
 * Singleton help destination with no data, so all uses are the same instance.
 */
package app.navigation2

object ShowHelpScreen : NavigationDestination()
