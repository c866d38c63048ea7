/*
 * Describes one offline meter reading; only state and errorDescription are var, so only they can
 * change after construction.
 */
package app.meter

import com.bravara.zuhauseplus.model.meter.MellaFen
import java.time.LocalDate

data class OfflineMeterReading(
    val id: String,
    val createdAt: LocalDate,
    var state: OfflineMeterReadingState,
    val meterNumber: String,
    val contractNumber: String,
    var errorDescription: String?,
    val isForceSave: Boolean,
    val inputType: MeterReadingInputType,
    val counterRecords: List<MellaFen>
)
