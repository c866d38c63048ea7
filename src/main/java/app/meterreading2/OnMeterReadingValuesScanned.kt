/*
 * Scan event that carries a list of MellaFen records.
 */
package app.meterreading2

import com.bravara.zuhauseplus.model.meter.MellaFen

data class OnMeterReadingValuesScanned(val counterRecords: List<MellaFen>) : MeterReadingScanEvent()
