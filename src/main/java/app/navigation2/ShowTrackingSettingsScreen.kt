/*
 * Navigation destination that opens tracking settings with the given arguments.
 */
package app.navigation2

import trackingsettings.TrackingSettingsArguments

data class ShowTrackingSettingsScreen(
    val arguments: TrackingSettingsArguments,
) : NavigationDestination()
