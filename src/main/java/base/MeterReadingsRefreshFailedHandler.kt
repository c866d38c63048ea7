package base

import app.logging.AppLogger
import io.reactivex.rxjava3.functions.Consumer

/**
 * Loading the readings again failed; the list keeps what it showed.
 */
class MeterReadingsRefreshFailedHandler(
    private val handler: AddMeterReadingResultHandler,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        AppLogger.warn("Failed to refresh meter readings", error)
    }
}
