package epoch

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * These epoch milliseconds as the device's local date and time.
 */
fun Long.fromEpochMillis(): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())
