/*
 * Singleton navigation destination without data; every use is the same instance.
 */
package app.navigation2

object NoArgumentsNavigationEvent : NavigationDestination()
