package app.account.usecase

import app.scheduling.SchedulerProvider
import io.reactivex.rxjava3.core.Single
import session.MekSessionManager

class PasswordLoginUseCase(
    private val authRepository: MekSessionManager,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * Signs in with [email] and [password] on io, answered on main: Succeeded, or the failure as
     * ErrorMapper's password-login kind maps it; the Single never errors.
     */
    fun login(email: String, password: String): Single<PasswordLoginResult> =
        authRepository.authenticate(email, password)
            .toSingle<PasswordLoginResult> { PasswordLoginResult.Succeeded }
            .onErrorReturn { error -> ErrorMapper(this, 0).apply(error) as PasswordLoginResult }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())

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
