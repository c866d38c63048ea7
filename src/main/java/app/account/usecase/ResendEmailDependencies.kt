package app.account.usecase

import app.scheduling.SchedulerProvider
import app.settings.AppSettingsStore
import java.time.Clock
import java.time.Instant
import javax.inject.Inject
import fendedex.FendeDexRepository
import session.MekSessionManager

/**
 * A [ResendEmailDependencies] bundles together the elements relevant for resending the activation email for mEK
 *
 */
internal class ResendEmailDependencies @Inject constructor (
    val clock: Clock,
    val authRepository: MekSessionManager,
    val accountsRepository: FendeDexRepository,
    val schedulerProvider: SchedulerProvider,
    val deviceStorage: AppSettingsStore
) {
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
        data class Error(val displayMessage: String? = null) : ResendState()
    }
}
