/*
 * Handles the answer to the paperless communication prompt by request code. For 10001 it logs the
 * grant and reports a positive sentiment for a matching response. It then runs the use case's
 * update step followed by its follow-up step. On completion it posts a confirmation dialog with
 * the email address from the bundle, and errors go to TransitionErrorHandler. For 10002 a matching
 * response is logged as postponed with a neutral sentiment. Any other code does nothing.
 */
package app.navigation2

import android.os.Bundle
import app.communication.TransitionErrorHandler
import app.quatato.QuatatoUserResponseData
import app.tracking2.TrackingEvent
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import com.bravara.zuhauseplus.data.quatato.model.BriteTixType
import com.bravara.zuhauseplus.data.quatato.model.SentimentType
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerViewModel

class PaperlessCommunicationResultHandler(
    private val viewModel: PersonalDrawerViewModel,
    private val requestCode: Int,
    private val bundle: Bundle
) : (QuatatoUserResponseData?) -> Unit {

    override fun invoke(quatatoUserResponse: QuatatoUserResponseData?) {
        val communicationViewModel = viewModel.navigationHandler

        when (requestCode) {
            10001 -> {
                communicationViewModel.tracker.logEvent(TrackingEvent.PAPERLESS_COMMUNICATION_GRANTED)
                if (quatatoUserResponse?.briteTixType == BriteTixType.PAPERLESS_COMMUNICATION) {
                    communicationViewModel.quatatoUserResponseListener.handleSentiment(
                        quatatoUserResponse,
                        SentimentType.POSITIVE
                    )
                }
                val compositeDisposable = communicationViewModel.compositeDisposable
                val updateSteps = communicationViewModel.paperlessCommunicationUseCase.updateSteps
                // Run both updates one after the other off the main thread and deliver the result back
                val completable = updateSteps.update.execute()
                    .andThen(updateSteps.followUp.execute())
                    .subscribeOn(communicationViewModel.schedulers.background())
                    .observeOn(communicationViewModel.schedulers.main())
                // A missing key.emailAddress gives an empty string instead of null, so the dialog
                // always receives a String.
                val onComplete = Action { viewModel.postUiEvent(ShowPaperlessConfirmationDialog(bundle.getString("key.emailAddress") ?: "")) }
                val onError = Consumer<Throwable> { TransitionErrorHandler(viewModel).invoke(it) }
                // The observer calls either onError or onComplete, never both; if update fails,
                // followUp never runs because andThen only subscribes to it after update
                // completes.
                val observer = CallbackCompletableObserver(onError, onComplete)
                completable.subscribe(observer)
                // Registering the observer in the composite disposable lets clearing that
                // container dispose an update that is still running.
                compositeDisposable.add(observer)
            }
            10002 -> {
                if (quatatoUserResponse?.briteTixType == BriteTixType.PAPERLESS_COMMUNICATION) {
                    communicationViewModel.tracker.logEvent(TrackingEvent.PAPERLESS_COMMUNICATION_POSTPONED)
                    communicationViewModel.quatatoUserResponseListener.handleSentiment(
                        quatatoUserResponse,
                        SentimentType.NEUTRAL
                    )
                }
            }
        }
    }
}
