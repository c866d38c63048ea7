package app.account.usecase

import app.help.HelpSupportView
import app.logging.AppLogger
import app.registration.model.RegistrationSession
import app.scheduling.SchedulerProvider
import com.bravara.zuhauseplus.model.RepositoryException
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import javax.inject.Inject
import fendedex.FendeDexRepository

class VerificationDependencies @Inject constructor (
    val accountsRepository: FendeDexRepository,
    val appHelpSupporter: HelpSupportView,
    val schedulerProvider: SchedulerProvider
) {
    /**
     * Sends a verification code for the registration session to the chosen channel. Never fails:
     * errors become VerificationError (with the repository's message) or VerificationIdle (no
     * network). Works on io, answers on main.
     */
    fun requestVerificationCode(session: RegistrationSession, channelId: String?): Single<VerificationState> {
        return accountsRepository.requestCodeToChannel(
            session.secretType,
            session.secretString,
            session.registrationCode,
            channelId
        )
            .map(VerificationCodeSentMapper(session))
            .onErrorReturn { error ->
                when (error) {
                    is RepositoryException -> VerificationState.VerificationError(error.displayMessage)
                    is IOException -> VerificationState.VerificationIdle
                    else -> {
                        AppLogger.d("Failed to request verification code", error)
                        VerificationState.VerificationError(null)
                    }
                }
            }
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
    }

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
        data class VerificationError(val displayMessage: String?) : VerificationState()
    }
}
