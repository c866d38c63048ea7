package app.registration.model

import java.io.Serializable

/**
 * Represents the information received when the registration process is started.
 * This represents the secret which we are expected to ask the user and the associated registration code for that secret.
 *
 * @param secretType The retrieved type of the secret
 * @param registrationCode The associated registration code of the secret
 */
data class SecretTypeInformation(val secretType: SecretType, val registrationCode: String) : Serializable
