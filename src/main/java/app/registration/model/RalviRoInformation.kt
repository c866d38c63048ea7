package app.registration.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Represents the information we receive when we try to confirm that a user knows the correct answer to our secret question.
 *
 * @param isAlreadyRegistered Whether this is an already existing account
 * @param loginToken The loginToken itself if it was set
 * @param gpNumber The gpNumber of the user
 * @param greetingLong The long greeting
 * @param greetingShort The short greeting
 * @param existingUsername The name of the already existing user if it was set
 * @param channels The channels of the user
 */
data class RalviRoInformation(val isAlreadyRegistered: Boolean,
                                  val loginToken: String?,
                                  val gpNumber: String,
                                  val greetingLong: String?,
                                  val greetingShort: String?,
                                  val existingUsername: String?,
                                  val channels: ArrayList<CommunicationChannel>) : Serializable
