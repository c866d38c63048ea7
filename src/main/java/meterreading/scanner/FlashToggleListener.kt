/*
 * Click handler that flips the flash through the fragment's scanner controller and does nothing
 * when the fragment has no controller.
 */
package meterreading.scanner

import android.view.View
import app.ui.common.DebouncedClickListener

import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scanner.MeterReadingScannerFragment

class FlashToggleListener(val fragment: MeterReadingScannerFragment) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        fragment.scannerController?.let {
            // The view's return value is stored, not the requested state, so flashEnabled follows
            // what toggleFlash reports.
            it.flashEnabled = it.scannerView.toggleFlash(!it.flashEnabled)
        }
    }
}
