/*
 * Holds a clock, the session manager and a settings store. Declares the resend outcomes: Resent,
 * or one of two blocked results carrying the instant of the next possible resend.
 */
package app.account.usecase

import app.settings.AppSettingsStore
import java.time.Clock
import java.time.Instant
import session.MekSessionManager

class ResendCodeUseCase(
    val clock: Clock,
    val authRepository: MekSessionManager,
    val resendStore: AppSettingsStore,
) {

    sealed class ResendCodeResult {
        data class ResendingBlockedShort(val nextResendPossibleAt: Instant) : ResendCodeResult()
        data class ResendingBlockedLong(val nextResendPossibleAt: Instant) : ResendCodeResult()
        object Resent : ResendCodeResult()
    }
}
