/*
 * Wraps the SDK's One instance. The constructor passes the config values and the mapped mode to
 * quatatoOne.b, applies the initial tracking state and logs the TID. updateTrackingState switches
 * opt-out under a lock on quatatoOne and flags the current screen for a rescan. trackInteraction
 * sends a tracking point's path with optional user properties and delivers replies to
 * QuatatoResponseHandler.
 */
package app.quatato

import com.quatato.One
import com.quatato.android.infrastructure.server.requests.BaseRequest
import com.quatato.android.infrastructure.server.requests.PropertiesRequest
import com.quatato.l_2
import app.data.CustomProperties
import app.data.Logger
import app.data.TouchpointValidator
import errors.TrackingError
import app.interaction.ScreenState
import java.util.HashMap

class QuatatoTracker(
    var enabled: Boolean,
    config: QuatatoConfig,
    val quatatoOne: One,
    val responseHandler: QuatatoResponseHandler
) {
    init {
        quatatoOne.b(
            config.siteKey,
            config.touchpointUri,
            config.apiKey,
            config.sharedSecret,
            config.userId,
            config.mode.ordinal.let {
                // Example: ordinal 1 passes 2. Any further constant throws here, so constructing
                // the tracker fails.
                when (it) {
                    0 -> {
                        1
                    }

                    1 -> {
                        2
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            },
            config.hostName
        )

        updateTrackingState(enabled)

        val tid = quatatoOne.a.b()
        // A null or empty TID is logged as an empty string.
        timber.log.Timber.d("Quatato TID: " + if (tid.isNullOrEmpty()) "" else tid)
    }

    /**
     * Opt-out is the inverse of enabled. Opting out also passes an empty string to
     * quatatoOne.a.c.
     */
    fun updateTrackingState(enabled: Boolean) {
        val optOut: Boolean = !enabled
        // Locked on quatatoOne so the opt-out flag and the cleared value change together for
        // code locking the same object.
        synchronized(quatatoOne) {
            l_2.b().setOptedOut(optOut)
            if (optOut) {
                quatatoOne.a.c("")
            }
        }
        val activityState = quatatoOne.h
        // The block runs only while h.c is false, and it sets c to true, so a call made right
        // after one that set it skips the block.
        if (!activityState.c) {
            activityState.c = true
            val activityReference = activityState.a
            if (activityReference != null && activityReference.get() != null) {
                val activity = activityState.a.get()
                // A finishing activity is left alone. Otherwise its entry in the e map, if there
                // is one, is cast to ScreenState and marked for a rescan.
                if (!activity.isFinishing) {
                    val screenState = activityState.e.getOrDefault(activity, null)
                    if (screenState != null) {
                        (screenState as ScreenState).rescanPending = true
                    }
                }
            }
        }
    }

    fun trackInteraction(event: TrackingPoint, userProperties: HashMap<String, String>) {
        timber.log.Timber.v("Tracking Quatato interaction path " + event.trackingPointName)
        val interactionPath = event.trackingPointName
        val callback = responseHandler
        // Nothing is sent, and the callback is not called, when quatatoOne.i() returns true or the
        // path does not normalize.
        if (!quatatoOne.i() && TouchpointValidator.normalizeInteractionPath(interactionPath) != null) {
            val logLevel = Logger.DEBUG
            Logger.log(logLevel, "Set interaction: $interactionPath")
            if (callback == null) {
                Logger.log(logLevel, "Callback object is null")
            } else if (!quatatoOne.a("sendInteraction")) {
                // The error goes to the same handler, whose error branch logs it as an exception.
                callback.onResponse(null, TrackingError(3, "Quatato SDK has not been initialized yet."))
            } else if (TouchpointValidator.removeBlankKeys(userProperties)) {
                val interactions = quatatoOne.b.getRuntime()
                val request = BaseRequest(interactions.interactionUri(interactionPath))
                val properties = CustomProperties(null, userProperties)
                val propertyMap = properties.properties
                // Properties are attached only for a non-empty map, so an empty HashMap sends the
                // same request as the else branch.
                if (propertyMap != null && propertyMap.size != 0) {
                    request.setProperties(properties.withProperties(PropertiesRequest(properties.name).properties))
                }
                interactions.trackInteraction(interactionPath, request, callback)
            } else {
                val interactions = quatatoOne.b.getRuntime()
                interactions.trackInteraction(interactionPath, BaseRequest(interactions.interactionUri(interactionPath)), callback)
            }
        }
    }
}
