/*
 * Singleton navigation destination with no data; all uses share one instance.
 */
package app.navigation2

object NoArgumentsDialogEvent : NavigationDestination()
