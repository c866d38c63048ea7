/*
 * Logs failed syncs by their error message and failed API events by their string form, both as
 * warnings through Timber.
 */
package errortracking

import com.bravara.zuhauseplus.data.appapi.event.ApiEvent
import sync.SyncError
import timber.log.Timber
import tracking.Analytics

object ErrorTracking {
    fun trackSyncError(analytics: Analytics, error: SyncError) {
        Timber.w("Sync failed: %s", error.errorMessage)
    }

    fun trackApiEvent(analytics: Analytics, event: ApiEvent<*, *>) {
        Timber.w("API call failed: %s", event)
    }
}
