/*
 * Holds a shared twelve-hour Duration for the cache sources' duration parameter.
 */
package app.api

import java.time.Duration

object CacheDurations {
    val halfDayDuration = Duration.ofHours(12L)
}
