/*
 * Sends tracking events, with or without a value, and page views with properties.
 */
package tracking

import trackingevents.TrackingEvent

interface Analytics {
    fun track(event: TrackingEvent)
    fun trackEvent(event: TrackingEvent, value: String?)
    fun trackPage(path: String, properties: HashMap<String, String>)
}
