package meterreading

import com.bravara.zuhauseplus.data.appapi.event.ApiEvent
import drawer.PersonalDrawerView
import errortracking.ErrorTracking
import tracking.Analytics

/** Shows a failed API call's message and tracks it. */
class ApiEventHandler(private val view: PersonalDrawerView, private val analytics: Analytics) {
    fun handle(event: ApiEvent<*, *>) {
        view.showApiError(event)
        ErrorTracking.trackApiEvent(analytics, event)
    }
}
