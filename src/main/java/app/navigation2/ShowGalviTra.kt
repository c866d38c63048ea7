/*
 * Navigation destination named ShowGalviTra, with default request code 1000 that callers may
 * override.
 */
package app.navigation2

data class ShowGalviTra(
    val requestCode: Int = 1000
) : NavigationDestination()
