/*
 * Lets a presenter display a TrackingSettings value and register a per-provider toggle listener;
 * refresh comes from Refreshable.
 */
package app.dorlerex

import app.ui.Refreshable
import tracking.TrackingSettings
import trackingsettings.TrackingToggleListener

interface DorleRexView : Refreshable {

    fun showSettings(trackingSettings: TrackingSettings)

    fun bindSwitchListener(trackingToggleListener: TrackingToggleListener)
}
