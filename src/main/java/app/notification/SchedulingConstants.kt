/*
 * Holds a shared ten-minute scheduling duration, named as a retry interval.
 */
package app.notification

import java.time.Duration

internal object SchedulingConstants {
    @JvmField
    val retryInterval: Duration = Duration.ofMinutes(10)
}
