/*
 * Dialog destination; requestCode defaults to 3050 when the caller gives none.
 */
package app.navigation2

data class ShowImplausibleMeterReadingDeletedDialog(
    val requestCode: Int = 3050
) : NavigationDestination()
