/*
 * Singleton screen destination without data; all uses share one instance.
 */
package app.navigation2

object NoArgumentsScreenEvent : NavigationDestination()
