package app.account.usecase

import app.help.HelpSupportView
import app.logging.AppLogger
import app.registration.model.RegistrationSession
import app.scheduling.SchedulerProvider
import app.settings.UserPreferencesContract
import com.bravara.zuhauseplus.data.appapi.AppApiException
import com.bravara.zuhauseplus.model.RepositoryException
import io.reactivex.rxjava3.core.Single
import fendedex.FendeDexRepository
import session.MekSessionManager
import java.io.IOException

class SignInUseCase(
    val accountsRepository: FendeDexRepository,
    private val appHelpSupporter: HelpSupportView,
    private val schedulerProvider: SchedulerProvider,
    private val authRepository: MekSessionManager,
    private val userSettingsStore: UserPreferencesContract,
) {
    /**
     * Checks the verification code of the registration session: the backend connects the contract
     * to the signed-in account, then the session is renewed. Never fails: a code the API refuses
     * gives InvalidCode, no network Pending, any other error Failed. Works on io, answers on main.
     */
    fun signIn(session: RegistrationSession, verificationCode: String): Single<SignInResult> {
        return accountsRepository.submitRegistrationCode(
            session.secretType,
            session.secretString,
            session.registrationCode,
            verificationCode
        )
            .andThen(authRepository.refresh())
            .toSingle<SignInResult> { SignInResult.Succeeded }
            .onErrorReturn { error ->
                when (error) {
                    is AppApiException -> SignInResult.InvalidCode(error.displayMessage)
                    is RepositoryException -> SignInResult.Failed(error.displayMessage)
                    is IOException -> SignInResult.Pending
                    else -> {
                        AppLogger.error("Failed to check verification code", error)
                        SignInResult.Failed(null)
                    }
                }
            }
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
    }

    /**
     * Outcomes of a sign-in attempt. InvalidCode and Failed carry a display message that may be
     * null; Succeeded and Pending carry no data.
     */
    sealed class SignInResult {
        object Succeeded : SignInResult()
        data class InvalidCode(val displayMessage: String?) : SignInResult()

        object Pending : SignInResult()
        data class Failed(val displayMessage: String?) : SignInResult()
    }
}
