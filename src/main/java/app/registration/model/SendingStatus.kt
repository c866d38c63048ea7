package app.registration.model

import java.time.Instant

/**
 * Status of some resource which allows the user to re-send something.
 */
sealed class SendingStatus {

    /**
     * The user can currently not send anything
     *
     * @param nextResendPossibleAt An instant in the future when sending will be allowed again
     */
    data class SendingBlocked(val nextResendPossibleAt: Instant) : SendingStatus()

    /**
     * The user is currently allowed to send (again)
     */
    object SendingAllowed : SendingStatus()

}
