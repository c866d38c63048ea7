/*
 * Profiling permission screen destination, with default request code 2001.
 */
package app.navigation2

data class ShowProfilingPermissionScreen(
    val requestCode: Int = 2001
) : NavigationDestination()
