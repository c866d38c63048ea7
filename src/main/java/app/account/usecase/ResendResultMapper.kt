/*
 * Turns the backend's answer to a resend request into a ResendState, reading the current time from
 * the shared clock and updating the resend timestamps in device storage on the way.
 */
package app.account.usecase

import app.account.usecase.ResendEmailDependencies.ResendState
import app.registration.model.SendingStatus
import app.registration.model.SessionTimeouts

internal class ResendResultMapper(private val dependencies: ResendEmailDependencies) :
    (SendingStatus) -> ResendState {

    override fun invoke(sendingStatus: SendingStatus): ResendState {
        val now = dependencies.clock.instant()
        return when (sendingStatus) {
            is SendingStatus.SendingBlocked -> {
                val nextResendPossibleAt = sendingStatus.nextResendPossibleAt

                // Only a block that ends in the future is reported as a block; blocked until 10:00
                // but checked at 10:05 (or exactly at 10:00) gives ResendError instead.
                if (nextResendPossibleAt > now) {
                    dependencies.deviceStorage.mekActivationEmailResendingBlockedUntilMillis =
                        nextResendPossibleAt.toEpochMilli()
                    ResendState.ResendingBlockedLong(nextResendPossibleAt)
                } else {
                    ResendState.ResendError()
                }
            }
            is SendingStatus.SendingAllowed -> {

                val lastEmailResendAt = now.toEpochMilli()
                dependencies.deviceStorage.entryActivationEmailLastResentMillis = lastEmailResendAt
                // A successful send clears any stored block, so only the last-resent time remains.
                dependencies.deviceStorage.mekActivationEmailResendingBlockedUntilMillis = null

                // The earliest next resend is now plus the session timeout.
                val blockedUntil = now.plus(SessionTimeouts.sessionTimeout)

                ResendState.EmailSent(blockedUntil)
            }
        }
    }
}
