package workconfig

import androidx.work.BackoffPolicy
import java.util.concurrent.TimeUnit

/**
 * Backoff settings shared by the meter reading workers: the delay grows exponentially and is
 * counted in minutes.
 */
object BackoffDefaults {
    @JvmField
    val POLICY = BackoffPolicy.EXPONENTIAL

    @JvmField
    val TIME_UNIT = TimeUnit.MINUTES
}
