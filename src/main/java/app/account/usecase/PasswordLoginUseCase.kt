package app.account.usecase

import app.scheduling.SchedulerProvider
import session.MekSessionManager

class PasswordLoginUseCase(
    private val authRepository: MekSessionManager,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * WrongCredentials and Failed default their display message to null; Locked carries no message.
     */
    sealed class PasswordLoginResult {
        object Succeeded : PasswordLoginResult()

        data class WrongCredentials(val displayMessage: String? = null) : PasswordLoginResult()

        object Locked : PasswordLoginResult()

        data class Failed(val displayMessage: String? = null) : PasswordLoginResult()
    }
}
