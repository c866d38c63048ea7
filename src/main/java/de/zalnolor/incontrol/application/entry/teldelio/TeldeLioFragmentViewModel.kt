package de.zalnolor.incontrol.application.entry.teldelio

import app.account.usecase.SignInUseCase
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.Transformations
import auth.AuthRepository
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import teldelio.TeldeLioFragmentArguments
import teldelio.RequestCodeInputFocus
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
        private val authRepository: AuthRepository,
        private val stringResolver: StringProvider,
        private val tracker: TrackingController,
) : BaseViewModel(schedulerProvider) {

    lateinit var session: RegistrationSession
    val codeInput = NonNullLiveData("")
    /**
     * Re-validated on every change of codeInput, but only while something observes isCodeValid.
     */
    val isCodeValid = Transformations.map(codeInput, VerificationCodeValidator())

    override fun onArgumentsSet(arguments: ScreenArguments) {
        (arguments as TeldeLioFragmentArguments).apply {
            // Qualified this is needed: inside apply, a bare session refers to the arguments'
            // property.
            this@TeldeLioFragmentViewModel.session = session
        }
        // Asks for code-field focus as soon as the arguments arrive, so the keyboard opens when
        // the screen is entered.
        postUiEvent(RequestCodeInputFocus)
    }

    override fun onInitialized() {
        tracker.logEvent(TrackingEvent.ACCOUNTSETUP_PRIVATE_VERIFICATION_CHECK_SHOWN)
    }
}
