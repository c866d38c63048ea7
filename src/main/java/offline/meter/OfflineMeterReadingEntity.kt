/*
 * Holds a meter reading id with an optional creation time and JSON text.
 */
package offline.meter

import java.time.LocalDateTime

data class OfflineMeterReadingEntity(
    val createdAt: LocalDateTime?,
    val json: String?,
    val meterReadingId: String
)
