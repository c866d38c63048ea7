package app.time

import java.time.Clock
import java.time.LocalDateTime

/**
 * Answers time questions against [clock], so a test can fix "now".
 */
class TimeChecker(val clock: Clock) {

    /**
     * Both ends count as inside.
     */
    fun isNowBetween(start: LocalDateTime, end: LocalDateTime): Boolean {
        val now = LocalDateTime.now(clock)
        return !now.isBefore(start) && !now.isAfter(end)
    }
}
