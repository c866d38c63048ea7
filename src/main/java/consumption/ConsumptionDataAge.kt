/*
 * Pairs a data age with an up-to-date flag; MAX_AGE is thirty days.
 */
package consumption

import java.time.Duration

data class ConsumptionDataAge(
        val age: Duration,
        val isUpToDate: Boolean) {
    companion object {
        val MAX_AGE: Duration = Duration.ofDays(30L)
    }
}
