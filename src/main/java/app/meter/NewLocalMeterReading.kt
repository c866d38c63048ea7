/*
 * Parcelable meter reading created locally, implementing the base type's copy that takes nullable
 * arguments.
 */
package app.meter

import com.bravara.zuhauseplus.model.meter.MellaFen
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewLocalMeterReading(
    override val meterNumber: String,
    override val date: LocalDate,
    override val counterRecords: List<MellaFen>
) : LocalMeterReading() {

    /**
     * A null argument keeps the current value, so callers change only what they pass; the result
     * is always a new NewLocalMeterReading.
     */
    override fun copy(
        meterNumber: String?,
        date: LocalDate?,
        counterRecords: List<MellaFen>?
    ): LocalMeterReading = NewLocalMeterReading(
        meterNumber ?: this.meterNumber,
        date ?: this.date,
        counterRecords ?: this.counterRecords
    )
}
