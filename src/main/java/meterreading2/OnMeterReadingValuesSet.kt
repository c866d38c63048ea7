/*
 * A MeterReadingEvent that carries a date together with its list of MellaFen counter records.
 */
package meterreading2

import com.bravara.zuhauseplus.model.meter.MellaFen
import java.time.LocalDate

data class OnMeterReadingValuesSet(
	val date: LocalDate,
	val counterRecords: List<MellaFen>
) : MeterReadingEvent()
