/*
 * Declares a display call for a list of MellaFen records plus onRetry and onStop hooks.
 */
package app.meterreading2

import com.bravara.zuhauseplus.model.meter.MellaFen

interface MeterReadingScanView {

    fun showCounterRecords(counterRecords: List<MellaFen>)

    fun onRetry()

    fun onStop()
}
