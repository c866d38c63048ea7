package app.meter

/**
 * How a reading entered the app: plain, edited, typed in by hand or scanned.
 */
enum class MeterReadingInputType {
    APP,
    APP_EDITED,
    APP_MANUAL,
    APP_SCAN
}
