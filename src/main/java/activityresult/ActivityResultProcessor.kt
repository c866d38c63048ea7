/*
 * Handles an activity's result code and optional data, reporting outcomes to a ResultListener.
 */
package activityresult

import android.app.Activity
import android.content.Intent

interface ActivityResultProcessor {
    fun handleResult(activity: Activity, resultCode: Int, data: Intent?, listener: ResultListener)
}
