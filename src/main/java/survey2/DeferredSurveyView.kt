package survey2

import android.os.Bundle
import app.communication.OnlineCommunicationListener
import javax.inject.Provider

/**
 * The survey that the next best actions hold from the app's start: the presenter (with its API
 * client) is only built when a survey is first asked for.
 */
class DeferredSurveyView(private val presenter: Provider<SurveyView>) : SurveyView {
    override fun onStart() = presenter.get().onStart()

    override fun onStop() = presenter.get().onStop()

    override fun onDestroy() = presenter.get().onDestroy()

    override fun showSurvey(permissionHost: OnlineCommunicationListener, formKey: String, listener: SurveyView.SurveyListener) =
        presenter.get().showSurvey(permissionHost, formKey, listener)

    override fun onDialogResult(view: OnlineCommunicationListener, requestCode: Int, bundle: Bundle?) =
        presenter.get().onDialogResult(view, requestCode, bundle)
}
