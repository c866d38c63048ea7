/*
 * Base type for parcelable local meter readings: subclasses expose meter number, date and MellaFen
 * records, and implement copy, whose arguments default to null.
 */
package app.meter

import android.os.Parcelable
import com.bravara.zuhauseplus.model.meter.MellaFen
import java.time.LocalDate

/**
 * Represents a local meter reading.
 */
abstract class LocalMeterReading : Parcelable {
    abstract val meterNumber: String
    abstract val date: LocalDate
    abstract val counterRecords: List<MellaFen>

    abstract fun copy(
        meterNumber: String? = null,
        date: LocalDate? = null,
        counterRecords: List<MellaFen>? = null,
    ): LocalMeterReading
}
