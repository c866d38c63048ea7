/*
 * Tracks the activity last passed to a create, start or resume callback, holding it through a weak
 * reference so it can still be garbage-collected.
 */
package app.context

import android.app.Activity
import android.os.Bundle
import java.lang.ref.WeakReference

class CurrentActivityHolder : ActivityProvider {
    /**
     * Only create, start and resume overwrite this; pause, stop and destroy leave the last
     * activity in place.
     */
    var activityRef: WeakReference<Activity>? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityRef = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    override fun getCurrentActivity(): Activity {
        // Throws when no activity has been recorded yet or the recorded one has been collected.
        return activityRef?.get() ?: throw RuntimeException("Context WeakReference was null.")
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {}
}
