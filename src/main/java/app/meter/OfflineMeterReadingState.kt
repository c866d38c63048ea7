/*
 * Lists the three values an OfflineMeterReading's state field can hold.
 */
package app.meter

enum class OfflineMeterReadingState {
    SUCCESS,
    SYNC,
    ERROR
}
