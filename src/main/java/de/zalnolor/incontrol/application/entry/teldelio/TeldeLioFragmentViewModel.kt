/*
 * Holds the entered verification code for one RegistrationSession and signs in with that code when
 * the user confirms. The session comes from the fragment arguments in onInitialize, which also
 * asks the fragment to focus the code field. isCodeValid follows codeInput through
 * VerificationCodeValidator.
 */
package de.zalnolor.incontrol.application.entry.teldelio

import app.account.usecase.SignInUseCase
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.map
import session.MekSessionManager
import app.meterreading3.BaseViewModel
import teldelio.TeldeLioFragmentArguments
import teldelio.RequestCodeInputFocus
import teldelio.TeldeLioEvent
import teldelio.TeldeLioStateHandler
import app.ui2.NonNullLiveData
import app.registration.model.RegistrationSession
import app.scheduling.SchedulerProvider
import app.context.StringProvider
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import validation.VerificationCodeValidator

class TeldeLioFragmentViewModel @ViewModelInject constructor(
        schedulerProvider: SchedulerProvider,
        private val userRepository: SignInUseCase,
        private val authRepository: MekSessionManager,
        val stringResolver: StringProvider,
        private val tracker: TrackingController,
) : BaseViewModel<TeldeLioFragmentArguments, TeldeLioEvent>(schedulerProvider) {

    lateinit var session: RegistrationSession
    @JvmField
    val codeInput = NonNullLiveData("")
    /**
     * The validator recomputes this for each new codeInput value, starting from the empty string.
     */
    @JvmField
    val isCodeValid = codeInput.map(VerificationCodeValidator())

    override fun onInitialize(arguments: TeldeLioFragmentArguments) {
        arguments.apply {
            // Inside apply, a plain session names the arguments' property, so the label is needed
            // to assign the view model's own field.
            this@TeldeLioFragmentViewModel.session = session
        }
        postUiEvent(RequestCodeInputFocus)
    }

    override fun onInitialized() {
        tracker.logEvent(TrackingEvent.ACCOUNTSETUP_PRIVATE_VERIFICATION_CHECK_SHOWN)
    }

    /**
     * Confirms the entered code: the contract is connected to the signed-in account and the screen
     * gets the outcome through TeldeLioStateHandler.
     */
    fun onConfirm() {
        // Surrounding spaces are dropped, so " 1234 " is sent as "1234". session is lateinit, so
        // onInitialize must have run first.
        subscribeToSingle(this, userRepository.signIn(session, codeInput.value.trim()), TeldeLioStateHandler(this))
    }
}
