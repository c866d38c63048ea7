package datetime

import java.time.LocalDate
import java.time.LocalDateTime

/**
 * The date's first moment (00:00).
 */
fun LocalDate.toDateTime(): LocalDateTime = atStartOfDay()
