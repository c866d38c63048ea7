/*
 * Click handler for leaving the scanner for manual entry: it logs a skip event, then, only if the
 * fragment has a scanner controller, logs a tap event and navigates to manual input.
 */
package meterreading.scanner

import android.view.View
import app.ui.common.DebouncedClickListener
import app.tracking2.TrackingEvent

import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scanner.MeterReadingScannerFragment

class ManualInputListener(val fragment: MeterReadingScannerFragment) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        // Logged before the null check, so this event is sent even when scannerController is null.
        fragment.tracker.logEvent(TrackingEvent.METER_READING_SKIP_SCAN_TO_MANUAL)
        fragment.scannerController?.let {
            it.tracker.logEvent(TrackingEvent.ADDMETERREADING_SCAN_MANUAL_INPUT_TAP)
            it.navigator.navigateToManualInput()
        }
    }
}
