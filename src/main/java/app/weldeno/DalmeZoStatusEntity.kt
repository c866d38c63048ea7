/*
 * Immutable record pairing a raw JSON string with its order and account.
 */
package app.weldeno

import java.time.LocalDateTime

data class DalmeZoStatusEntity(
    val createdAt: LocalDateTime?,
    val json: String?,
    val id: Long,
    val orderId: String?,
    val contractAccountNumber: String?,
)
