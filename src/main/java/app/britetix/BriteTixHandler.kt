/*
 * Routes a BriteTix type to its registered action and runs it against the router of the most
 * recently resumed activity. Resumes update a weak activity reference. Dispatch then checks, in
 * order, the type lookup, a live activity, the host cast and the router, logging and stopping at
 * the first missing piece.
 */
package app.britetix

import android.app.Activity
import android.os.Bundle
import app.communication.OnlineCommunicationHost
import app.logging.AppLogger
import app.quatato.QuatatoUserResponseData
import com.bravara.zuhauseplus.data.quatato.model.BriteTixType
import java.lang.ref.WeakReference

class BriteTixHandler : BriteTixDispatcher {

    /**
     * Insertion-ordered map from type to action; dispatch never adds to it, so an unregistered
     * type is only logged.
     */
    val handlersByType: MutableMap<BriteTixType, BaseAction<*>> = LinkedHashMap()

    /**
     * Weak, so a finished activity can be collected; it starts empty, so a dispatch before any
     * resume logs and returns.
     */
    var activityRef: WeakReference<Activity?> = WeakReference(null)

    override fun dispatch(briteTixType: BriteTixType, data: QuatatoUserResponseData) {
        val action = handlersByType[briteTixType]

        if (action == null) {
            AppLogger.logException(UnsupportedOperationException("Next best action type not supported: $briteTixType"))
            return
        }

        val activity = activityRef.get()
        if (activity == null) {
            AppLogger.logException(IllegalStateException("No activity running to handle action: $action"))
            return
        }

        val host = activity as? OnlineCommunicationHost
        if (host == null) {
            AppLogger.logException(IllegalStateException("Activity is not suitable for handling action: $activity"))
            return
        }

        val router = host.getRouter()
        if (router == null) {
            AppLogger.logException(IllegalStateException("TeaserDialogView is not available from activity: $activity"))
            return
        }

        action.perform(router, data)
    }

    /**
     * Only a resume replaces the reference; pause and the other callbacks leave it pointing at the
     * last resumed activity.
     */
    override fun onActivityResumed(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
