/*
 * Profiling permission dialog destination, with default request code 2000.
 */
package app.navigation2

data class ShowProfilingPermissionDialog(
    val requestCode: Int = 2000
) : NavigationDestination()
