/*
 * Dialog destination; requestCode defaults to 3040 when the caller gives none.
 */
package app.navigation2

data class ShowMeterReadingSynchronizedDialog(
    val requestCode: Int = 3040
) : NavigationDestination()
