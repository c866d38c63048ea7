package navigation

import app.navigation2.NavigationDestination

/**
 * Opens the meter readings list; carries nothing.
 */
object NavigateToMeterReadings : NavigationDestination()
