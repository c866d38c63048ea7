package app.registration.model

/**
 * Represents the information required to connect a customer contract to an existing MEK identifier.
 */
data class ConnectContractToMek(val username: String,
                                val gpNumber: String,
                                val verificationCode: String,
                                val secretType: Int,
                                val secretValue: String)
