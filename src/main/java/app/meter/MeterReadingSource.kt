/*
 * Gives each meter reading source a fixed int key from 0 to 4, and holds minimum and maximum
 * integer and decimal digit counts.
 */
package app.meter

enum class MeterReadingSource(private val key: Int) {
    ANALOG_BLACK(0),
    ANALOG_WHITE(1),
    DIGITAL(2),
    DIGITAL_EDL(3),
    AUTO_DETECTION(4);

    fun getKey() = key

    companion object {
        const val MIN_INTEGER_DIGITS = 4

        const val MAX_INTEGER_DIGITS = 7

        const val MIN_DECIMAL_DIGITS = 0

        const val MAX_DECIMAL_DIGITS = 4
    }

}
