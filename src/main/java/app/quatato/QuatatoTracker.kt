package app.quatato

import com.quatato.One
import com.quatato.android.infrastructure.server.requests.BaseRequest
import com.quatato.android.infrastructure.server.requests.PropertiesRequest
import com.quatato.l_2
import app.data.a0_2
import app.data.t_2
import app.data.z_2
import o1.e_2
import app.interaction.y0_2
import java.util.HashMap

/**
 * Configures the SDK on construction and sends interactions for TrackingPoint paths, with
 * responses going to responseHandler.
 */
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
                // Maps ordinal 0 to 1 and 1 to 2. Any other ordinal throws, so adding a
                // ContractTypeMapper constant makes construction fail.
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

        // Applies the initial opt-out state right after configuration, before the TID is logged.
        updateTrackingState(enabled)

        val tid = quatatoOne.a.b()
        timber.log.Timber.d("Quatato TID: " + if (b0.a_2.w(
                    tid
                )
            ) "" else tid)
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
            l_2.b().b(optOut)
            if (optOut) {
                quatatoOne.a.c("")
            }
        }
        val activityState = quatatoOne.h
        // Runs only while activityState.c is false and then sets it, so the screen flag below is
        // set at most once.
        if (!activityState.c) {
            activityState.c = true
            val activityReference = activityState.a
            if (activityReference != null && activityReference.get() != null) {
                val activity = activityState.a.get()
                // A finishing activity is skipped and its screen state stays unchanged.
                if (!activity.isFinishing) {
                    val screenState = activityState.e.getOrDefault(activity, null)
                    if (screenState != null) {
                        (screenState as y0_2).g = true
                    }
                }
            }
        }
    }

    fun trackInteraction(event: TrackingPoint, userProperties: HashMap<String, String>) {
        timber.log.Timber.v("Tracking Quatato interaction path " + event.trackingPointName)
        val interactionPath = event.trackingPointName
        val callback = responseHandler
        // When one.i() holds or the path fails a0_2.c, nothing is sent and the callback is never
        // called.
        if (!quatatoOne.i() && a0_2.c(interactionPath) != null) {
            val logLevel = z_2.d
            z_2.h(logLevel, "Set interaction: $interactionPath")
            if (callback == null) {
                z_2.h(logLevel, "Callback object is null")
            } else if (!quatatoOne.a("sendInteraction")) {
                // Before initialization the handler receives error code 3 instead of a request.
                // That message is not one of the ignored ones, so it is reported.
                callback.a(null, e_2(3, "Quatato SDK has not been initialized yet."))
            } else if (a0_2.f(userProperties)) {
                val interactions = quatatoOne.b.c()
                val request = BaseRequest(interactions.e(interactionPath))
                val properties = t_2(null, userProperties)
                val propertyMap = properties.a
                // Properties are attached only when the map is non-empty; otherwise the request
                // goes out bare, like the else branch.
                if (propertyMap != null && propertyMap.size != 0) {
                    request.setProperties(properties.a(PropertiesRequest(properties.b).properties))
                }
                interactions.g(interactionPath, request, callback)
            } else {
                val interactions = quatatoOne.b.c()
                interactions.g(interactionPath, BaseRequest(interactions.e(interactionPath)), callback)
            }
        }
    }
}
