package app.registration.model

import java.io.Serializable

/**
 * Represents the information we receive when we request a new verification code.
 *
 * @param usedSendChannelId The id of the communication channel that was used
 */
data class VerificationCodeInformation(val usedSendChannelId: Int) : Serializable
