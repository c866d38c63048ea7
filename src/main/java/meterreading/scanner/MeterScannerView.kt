/*
 * Calls a scanner screen must answer: loading and scanning states, errors, the reading range,
 * starting and stopping the scanner, manual input, meter appearance and flash, plus the
 * MeterReadingViewListener callbacks.
 */
package meterreading.scanner

import com.pixolus.meterreading.MeterAppearance
import com.pixolus.meterreading.MeterReadingViewListener

interface MeterScannerView : MeterReadingViewListener {
    fun showLoading()

    fun showScanning()

    fun showScanError(n: Int)

    fun showReadingRange(v1: Int, v2: Int)

    fun startScanner()

    fun stopScanner()

    fun showManualValue(value: String)

    fun showManualInput()

    fun applyAppearance(appearance: MeterAppearance)

    /**
     * Returns the resulting flash state, which FlashToggleListener stores as flashEnabled.
     */
    fun toggleFlash(flashEnabled: Boolean): Boolean
}
