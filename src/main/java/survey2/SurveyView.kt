/*
 * Contract for showing a survey and receiving its dialog result, with a listener told whether the
 * survey was submitted or cancelled.
 */
package survey2

import android.os.Bundle
import app.communication.OnlineCommunicationListener

interface SurveyView {

    interface SurveyListener {
        fun onSubmitted()
        fun onCancelled()
    }

    fun onStart()

    fun onStop()

    fun onDestroy()

    fun showSurvey(permissionHost: OnlineCommunicationListener, formKey: String, listener: SurveyListener)

    fun onDialogResult(view: OnlineCommunicationListener, requestCode: Int, bundle: Bundle?)
}
