package app.account.usecase

import app.help.HelpSupportView
import app.registration.model.RegistrationSession
import app.scheduling.SchedulerProvider
import javax.inject.Inject
import fendedex.FendeDexRepository

internal class VerificationDependencies @Inject constructor (
    val accountsRepository: FendeDexRepository,
    val appHelpSupporter: HelpSupportView,
    val schedulerProvider: SchedulerProvider
) {
    /**
     * States of sending a verification code. VerificationCodeSent carries the session the code was
     * sent for, and Error may have no message.
     */
    sealed class VerificationState {
        object VerificationIdle : VerificationState()
        data class VerificationCodeSent(val session: RegistrationSession) : VerificationState()

        /**
         * @param displayMessage the error message to display, or `null`
         */
        data class Error(val displayMessage: String?) : VerificationState()
    }
}
