package app.registration.model

import java.io.Serializable

/**
 * Represents a channel to communicate with a user.
 *
 * @param id The id of this communication channel
 * @param value The value of this communication channel. This could be an e-mail address or a phone number.
 * @param displayValue The value to display to the customer
 */
data class CommunicationChannel(val id: String,
                                val isPhone: Boolean,
                                val value: String?,
                                val displayValue: String?) : Serializable
