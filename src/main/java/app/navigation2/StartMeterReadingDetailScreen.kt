/*
 * Meter reading detail destination with add-reading arguments and default request code 3000.
 */
package app.navigation2

import app.meterreading5.AddMeterReadingArguments

data class StartMeterReadingDetailScreen(
    val arguments: AddMeterReadingArguments,
    val requestCode: Int = 3000
) : NavigationDestination()
