/*
 * Dialog destination; requestCode defaults to 3060 when the caller gives none.
 */
package app.navigation2

data class ShowNetworkOperatorAddedMeterReadingDialog(
    val requestCode: Int = 3060
) : NavigationDestination()
