/*
 * Carries an existing reading to the edit screen through a Parcel: its id, date, editable,
 * deletable and offline flags, its counter records and an optional error text. The parcel holds no
 * field names, so writeToParcel and the private creator must write and read the values in the same
 * order. CREATOR is the static field that Android's parcel machinery looks up.
 */
package app.meterreading5

import android.os.Parcel
import android.os.Parcelable
import com.bravara.zuhauseplus.model.meter.MellaFen
import java.time.LocalDate

data class EditMeterReadingArguments(
    val readingId: String,
    val readingDate: LocalDate,
    val editable: Boolean,
    val deletable: Boolean,
    val offline: Boolean,
    val counterRecords: List<MellaFen>,
    val errorDescription: String?
) : AddMeterReadingArguments() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(readingId)
        // The LocalDate goes in as a Serializable, and the creator casts it back.
        dest.writeSerializable(readingDate)
        // Each Boolean is written as 1 or 0, and the creator reads any nonzero value as true.
        dest.writeInt(if (editable) 1 else 0)
        dest.writeInt(if (deletable) 1 else 0)
        dest.writeInt(if (offline) 1 else 0)
        // The count comes first so the creator knows how many records follow. An empty list writes
        // 0 and reads back as an empty list.
        dest.writeInt(counterRecords.size)
        for (record in counterRecords) {
            dest.writeParcelable(record, flags)
        }
        dest.writeString(errorDescription)
    }

    private class EditMeterReadingArgumentsCreator : Parcelable.Creator<EditMeterReadingArguments> {
        override fun createFromParcel(source: Parcel): EditMeterReadingArguments {
            // The readingId is non-null when written, so a null here means the parcel is out of
            // step and the read throws.
            val id = source.readString()!!
            val date = source.readSerializable() as LocalDate
            val editable = source.readInt() != 0
            val deletable = source.readInt() != 0
            val offline = source.readInt() != 0
            val recordCount = source.readInt()
            val records = mutableListOf<MellaFen>()
            for (i in 0 until recordCount) {
                // The loader of this class resolves the MellaFen creator. A null record
                // throws.
                records.add(source.readParcelable(EditMeterReadingArguments::class.java.classLoader)!!)
            }
            // The error text may be null, and it then comes back as null.
            val error = source.readString()
            return EditMeterReadingArguments(id, date, editable, deletable, offline, records, error)
        }

        override fun newArray(size: Int): Array<EditMeterReadingArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EditMeterReadingArguments> = EditMeterReadingArgumentsCreator()
    }
}
