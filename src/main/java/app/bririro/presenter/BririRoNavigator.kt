/*
 * Actions the presenter hands outward: links, tracking, subtitles and the gas-info display.
 */
package app.bririro.presenter

import app.tracking2.TrackingEvent

interface BririRoNavigator {

    fun onLinkClick(link: String)

    fun trackEvent(event: TrackingEvent)

    fun showSubtitle(subtitle: String)

    fun showGasInfo(gasInfo: GasInfoIViewData)
}
