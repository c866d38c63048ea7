package app.util

import java.time.LocalDate
import java.time.LocalDateTime

/**
 * The current local date-time, read on each call (the meter reading date screen's clock).
 */
fun interface DateTimeProvider {
    fun now(): LocalDateTime

    companion object {
        @JvmStatic
        fun today(): LocalDate = LocalDate.now()
    }
}
