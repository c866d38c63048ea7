package app.conversion

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * Conversions of stored values back into dates.
 */
object Conversions {
    /**
     * The local date of an epoch millisecond value in the device's zone; a failure when the value
     * lies outside the supported range.
     */
    fun fromEpoch(epochMilli: Long): Result<LocalDate> =
        runCatching { Instant.ofEpochMilli(epochMilli).atZone(ZoneId.systemDefault()).toLocalDate() }
}
