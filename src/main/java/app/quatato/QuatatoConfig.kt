package app.quatato

import mode.ContractTypeMapper

/**
 * QuatatoTracker maps mode by its ordinal and accepts only ordinals 0 and 1.
 */
data class QuatatoConfig(
    val siteKey: String,
    val touchpointUri: String,
    val apiKey: String,
    val sharedSecret: String,
    val userId: String,
    val mode: ContractTypeMapper,
    val hostName: String
)
