package app.meter

import java.time.LocalDateTime

/**
 * Common information of a reading, like its date or its source.
 */
interface ReadingInfo {

    /**
     * The source of the reading.
     */
    val source: Int

    /**
     * The date and time of the reading.
     */
    val dateTime: LocalDateTime

    /**
     * A flag that indicates if the reading is plausible.
     */
    val isPlausible: Boolean
}
