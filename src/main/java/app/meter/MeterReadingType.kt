package app.meter

/**
 * How a reading was taken, as the number that MeterReading.type holds (numbered from 1, so 0 never
 * maps). nameOf and fromName are inverses for the listed numbers.
 */
object MeterReadingType {
    const val UNKNOWN = 1
    const val ESTIMATION_LOW_ACCURACY = 2
    const val ESTIMATION_HIGH_ACCURACY = 3
    const val CONNECTED = 4
    const val BACKWARDS_INVOICE = 5
    const val INTELLIGENT_COUNTER = 6
    const val STANDARD_READING = 7

    private val names = listOf(
        "UNKNOWN",
        "ESTIMATION_LOW_ACCURACY",
        "ESTIMATION_HIGH_ACCURACY",
        "CONNECTED",
        "BACKWARDS_INVOICE",
        "INTELLIGENT_COUNTER",
        "STANDARD_READING"
    )

    /**
     * An unknown number throws NullPointerException.
     */
    fun nameOf(type: Int): String = names.getOrNull(type - 1) ?: throw NullPointerException()

    /**
     * Like nameOf, but an unknown number gives the text "null".
     */
    fun nameOrNull(type: Int): String = names.getOrNull(type - 1) ?: "null"

    /**
     * Exact, case-sensitive names: null throws NullPointerException, any other name
     * IllegalArgumentException.
     */
    fun fromName(name: String?): Int {
        if (name == null) {
            throw NullPointerException("Name is null")
        }
        val index = names.indexOf(name)
        if (index < 0) {
            throw IllegalArgumentException("No enum constant app.meter.MeterReadingType.$name")
        }
        return index + 1
    }
}
