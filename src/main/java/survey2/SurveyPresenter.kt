/*
 * Shows a survey and sends its answers. showSurvey first loads the survey settings on the io
 * scheduler and opens the consent document on the main scheduler. It then reports the
 * presentation, and only a logged failure results from that report. The dialog's outcome comes
 * back through onDialogResult, which either sends the collected answers with build information or
 * tells the listener the survey was cancelled. Every subscription is added to the inherited
 * compositeDisposable, and the listener field links the two calls.
 */
package survey2

import android.os.Bundle
import app.communication.OnlineCommunicationListener
import app.interaction.ComponentBase
import app.logging.AppLogger
import app.scheduling.SchedulerProvider
import de.zalnolor.zuhauseplus.R
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import survey.SurveyService

class SurveyPresenter(
        val surveyRepository: SurveyService,
        val buildInformationProvider: BuildInformationProvider,
        val schedulers: SchedulerProvider
) : ComponentBase(), SurveyView {

    /**
     * Set by showSurvey and replaced on each call; before the first call it is null, so the safe
     * calls in onDialogResult do nothing.
     */
    var listener: SurveyView.SurveyListener? = null

    override fun showSurvey(permissionHost: OnlineCommunicationListener, formKey: String, listener: SurveyView.SurveyListener) {
        this.listener = listener

        // The presentation report is subscribed only after the settings load succeeds, because it
        // needs surveySettings.surveyId; a load failure is only logged, and no consent document is
        // shown.
        surveyRepository
                .loadSurveySettings(formKey)
                .subscribeOn(schedulers.io)
                .observeOn(schedulers.main)
                .subscribeBy(
                        onError = { SurveySettingsErrorHandler(it) },
                        onSuccess = { surveySettings ->
                            permissionHost.showConsentDocument(surveySettings)
                            surveyRepository.trackSurveyPresentation(surveySettings.surveyId)
                                    .subscribeOn(schedulers.io)
                                    .observeOn(schedulers.main)
                                    .subscribeBy(
                                            onError = { AppLogger.d("Failed to track survey presentation for survey %s", it, surveySettings.surveyId) },
                                            onComplete = {}
                                    )
                                    .addTo(compositeDisposable)
                        }
                ).addTo(compositeDisposable)
    }

    override fun onDialogResult(view: OnlineCommunicationListener, requestCode: Int, bundle: Bundle?) {
        when (requestCode) {
            // Request code 10201 is handled as a submitted survey and 0 as a cancel; any other
            // code is ignored.
            10201 -> {
                listener?.onSubmitted()

                // Every one of these keys must be present before sending. Otherwise the error
                // banner at the else branch is shown and nothing is sent, even though onSubmitted
                // has already been called.
                val requiredKeys = listOf(
                        "key.result.surveyId",
                        "key.result.additionalQuestionId",
                        "key.result.customerSatisfactionScore",
                        "key.result.customerSatisfactionComment",
                        "key.result.successMessage",
                        "key.result.netPromoterScore"
                )
                if (bundle != null && requiredKeys.all { key -> bundle.containsKey(key) }) {
                    // The npsScore, customerSatisfactionScore, customerSatisfactionComment,
                    // surveyId and additionalQuestionId fields come from the bundle. The app
                    // version, device model and OS version come from buildInformationProvider.
                    surveyRepository.sendSurveyResults(
                            npsScore = bundle.getString("key.result.netPromoterScore")!!,
                            customerSatisfactionScore = bundle.getString("key.result.customerSatisfactionScore")!!,
                            customerSatisfactionComment = bundle.getString("key.result.customerSatisfactionComment")!!,
                            appVersion = buildInformationProvider.appVersion,
                            deviceModel = buildInformationProvider.deviceModel,
                            deviceOsVersion = buildInformationProvider.operatingSystemVersion,
                            surveyId = bundle.getString("key.result.surveyId")!!,
                            additionalQuestionId = bundle.getString("key.result.additionalQuestionId")!!
                    )
                            .subscribeOn(schedulers.io)
                            .observeOn(schedulers.main)
                            .doOnError { listener?.onCancelled() }
                            .subscribeBy(
                                    onError = {
                                        AppLogger.d("Failed to send results to Zenloop", it)
                                        view.showErrorMessage(R.string.nps_survey_error_banner_message)
                                    },
                                    onComplete = {
                                        view.showMessage(bundle.getString("key.result.successMessage")!!)
                                    }
                            )
                            .addTo(compositeDisposable)
                } else {
                    view.showErrorMessage(R.string.nps_survey_error_banner_message)
                }
            }
            0 -> {
                listener?.onCancelled()
            }
        }
    }

    /**
     * The lifecycle hooks required by SurveyView do nothing here.
     */
    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

}
