/*
 * Holds a local meter reading with an id, edit, delete and offline flags, and moves it through an
 * Android Parcel. writeToParcel and the creator must stay in step. Both handle the id, meter
 * number, date, the three flags as 0/1 ints, then a count followed by each MellaFen record. A
 * field added to one needs the same slot in the other.
 */
package app.meter

import android.os.Parcel
import android.os.Parcelable
import com.bravara.zuhauseplus.model.meter.MellaFen
import java.time.LocalDate

/**
 * An existing local meter reading.
 */
data class ExistingLocalMeterReading(
    val id: String,
    override val meterNumber: String,
    override val date: LocalDate,
    val editable: Boolean,
    val deletable: Boolean,
    val offline: Boolean,
    override val counterRecords: List<MellaFen>
) : LocalMeterReading() {

    /**
     * Keeps the id and the three flags, and each null argument falls back to the current value, so
     * copy(date = d) changes only the date.
     */
    override fun copy(
        meterNumber: String?,
        date: LocalDate?,
        counterRecords: List<MellaFen>?
    )
            : LocalMeterReading {
        return ExistingLocalMeterReading(
            id,
            meterNumber ?: this.meterNumber,
            date ?: this.date,
            editable,
            deletable,
            offline,
            counterRecords ?: this.counterRecords
        )
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(meterNumber)
        out.writeSerializable(date)
        out.writeInt(if (editable) 1 else 0)
        out.writeInt(if (deletable) 1 else 0)
        out.writeInt(if (offline) 1 else 0)

        // The size goes first so the creator knows how many MellaFen records to read back with
        // List(size).
        out.writeInt(counterRecords.size)
        counterRecords.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ExistingLocalMeterReadingCreator()
    }

    class ExistingLocalMeterReadingCreator : Parcelable.Creator<ExistingLocalMeterReading> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them; readString()!! throws if the
         * id or meter number comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = ExistingLocalMeterReading(
            id = parcel.readString()!!,
            meterNumber = parcel.readString()!!,
            date = parcel.readSerializable() as LocalDate,
            editable = parcel.readInt() != 0,
            deletable = parcel.readInt() != 0,
            offline = parcel.readInt() != 0,
            counterRecords = parcel.let {
                val size = it.readInt()
                List(size) {
                    MellaFen.CREATOR.createFromParcel(parcel)
                }
            },
        )

        override fun newArray(size: Int): Array<ExistingLocalMeterReading?> =
            arrayOfNulls(size)
    }
}
