/*
 * Callback contract for a retry and for receiving a date with its counter records.
 */
package meterreading2

import com.bravara.zuhauseplus.model.meter.MellaFen
import java.time.LocalDate

interface MeterReadingListener {
	fun onRetry()
	fun onCounterValuesSet(date: LocalDate, counterRecords: List<MellaFen>)
}
