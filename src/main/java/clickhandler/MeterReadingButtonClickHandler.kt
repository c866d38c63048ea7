package clickhandler

import app.meterreading.button.MeterReadingEntryPoint
import app.tracking.TrackingController

/**
 * What a tap on the add-reading button is tracked with: the tracker and the screen the button
 * stands on.
 */
class MeterReadingButtonClickHandler(
    val tracker: TrackingController,
    val entryPoint: MeterReadingEntryPoint
)
