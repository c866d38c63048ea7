package app.notification

import java.time.Duration

internal object SchedulingConstants {
    /**
     * Fixed ten-minute delay between retry attempts.
     */
    val retryInterval: Duration = Duration.ofMinutes(10)
}
