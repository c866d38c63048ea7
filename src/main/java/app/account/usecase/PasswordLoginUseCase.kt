package app.account.usecase

import app.api.ApiErrorType
import app.logging.AppLogger
import app.scheduling.SchedulerProvider
import com.bravara.zuhauseplus.data.appapi.AppApiException
import com.bravara.zuhauseplus.model.RepositoryException
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import session.MekSessionManager

class PasswordLoginUseCase(
    private val authRepository: MekSessionManager,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * Signs in with [email] and [password] on io, answered on main. Wrong credentials from the API
     * give WrongCredentials, other API and repository errors Error with their message, network
     * failures Locked, any other error an Error without message; the Single never errors.
     */
    fun login(email: String, password: String): Single<PasswordLoginResult> =
        authRepository.authenticate(email, password)
            .toSingle<PasswordLoginResult> { PasswordLoginResult.Succeeded }
            .onErrorReturn { error ->
                when (error) {
                    is AppApiException ->
                        if (error.errorCode == ApiErrorType.LOGIN_WRONG_CREDENTIALS) {
                            PasswordLoginResult.WrongCredentials(error.displayMessage)
                        } else {
                            PasswordLoginResult.Error(error.displayMessage)
                        }
                    is RepositoryException -> PasswordLoginResult.Error(error.displayMessage)
                    is IOException -> PasswordLoginResult.Locked
                    else -> {
                        AppLogger.error("Failed to login via app API", error)
                        PasswordLoginResult.Error(null)
                    }
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())

    /**
     * WrongCredentials and Error default their display message to null; Locked carries no message.
     */
    sealed class PasswordLoginResult {
        object Succeeded : PasswordLoginResult()

        data class WrongCredentials(val displayMessage: String? = null) : PasswordLoginResult()

        object Locked : PasswordLoginResult()

        data class Error(val displayMessage: String? = null) : PasswordLoginResult()
    }
}
