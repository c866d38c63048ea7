/*
 * Combines activity lifecycle callbacks with access to a current activity.
 */
package app.context

import android.app.Activity
import android.app.Application

interface ActivityProvider : Application.ActivityLifecycleCallbacks {
    fun getCurrentActivity(): Activity
}
