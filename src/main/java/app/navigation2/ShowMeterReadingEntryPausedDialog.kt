/*
 * Dialog destination; requestCode defaults to 3010 when the caller gives none.
 */
package app.navigation2

data class ShowMeterReadingEntryPausedDialog(
    val requestCode: Int = 3010
) : NavigationDestination()
