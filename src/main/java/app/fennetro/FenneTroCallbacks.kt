/*
 * Actions that the FenneTro presenter and click listener hand back to the host: refresh, event
 * tracking and showing details.
 */
package app.fennetro

import app.prognosis3.ForecastCertainty
import app.tracking2.TrackingEvent

interface FenneTroCallbacks {
    fun onRefresh()
    fun showCertainty(certainty: ForecastCertainty)
    fun onLinkClick(link: String)
    fun trackEvent(event: TrackingEvent)
    fun showFenneTroData(fenneTroData: FenneTroData)
}
