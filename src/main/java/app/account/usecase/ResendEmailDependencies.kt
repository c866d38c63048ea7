package app.account.usecase

import app.logging.AppLogger
import app.scheduling.SchedulerProvider
import app.settings.AppSettingsStore
import com.bravara.zuhauseplus.model.RepositoryException
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.time.Clock
import java.time.Instant
import javax.inject.Inject
import fendedex.FendeDexRepository
import session.MekSessionManager

/**
 * A [ResendEmailDependencies] bundles together the elements relevant for resending the activation email for mEK
 *
 */
class ResendEmailDependencies @Inject constructor (
    val clock: Clock,
    val authRepository: MekSessionManager,
    val accountsRepository: FendeDexRepository,
    val schedulerProvider: SchedulerProvider,
    val deviceStorage: AppSettingsStore
) {
    /**
     * Asks the backend to send the activation email of the signed-in mEK account again. Never
     * fails: errors become ResendError (with the repository's message) or ResendIdle (no network).
     * Works on io, answers on main.
     */
    operator fun invoke(): Single<ResendState> =
        Single.defer {
            val session = authRepository.readMekState() ?: throw IllegalStateException("No mEK session available")
            accountsRepository.resendMekActivationEmail(session.username)
        }
            .map(ResendResultMapper(this))
            .onErrorReturn { error ->
                when (error) {
                    is RepositoryException -> ResendState.ResendError(error.displayMessage)
                    is IOException -> ResendState.ResendIdle
                    else -> {
                        AppLogger.d("Failed to resend mEK activation email", error)
                        ResendState.ResendError(null)
                    }
                }
            }
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)

    /**
     * Both blocked states carry the instant from which resending is allowed again, as EmailSent
     * does.
     */
    sealed class ResendState {
        object ResendIdle : ResendState()

        /**
         * Emitted after an activation email has been sent.
         */
        data class EmailSent(val nextResendPossibleAt: Instant) : ResendState()

        data class ResendingBlockedShort(val nextResendPossibleAt: Instant) : ResendState()

        /**
         * This is the blocked state ResendResultMapper returns when the backend reports a block
         * that ends in the future.
         */
        data class ResendingBlockedLong(val nextResendPossibleAt: Instant) : ResendState()

        /**
         * @param displayMessage the error message to display, or `null`
         */
        data class ResendError(val displayMessage: String? = null) : ResendState()
    }
}
