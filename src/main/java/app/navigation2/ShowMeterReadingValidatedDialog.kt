/*
 * Dialog destination; requestCode defaults to 3030 when the caller gives none.
 */
package app.navigation2

data class ShowMeterReadingValidatedDialog(
    val requestCode: Int = 3030
) : NavigationDestination()
