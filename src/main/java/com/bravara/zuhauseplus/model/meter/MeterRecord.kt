package com.bravara.zuhauseplus.model.meter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Contains a list of [MellaFen] for a meterNumber.
 */
@Keep
data class MeterRecord(

    val meterNumber: String,
    val counterRecords: List<MellaFen>

) : Parcelable {

    /**
     * Returns counterRecords itself under a wider element type; no copy is made.
     */
    val meterReadingMellaFenEntries: List<Any>
        get() = counterRecords

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout is meterNumber, the entry count, then each MellaFen in its own field order.
     * createFromParcel reads the count first to know how many records follow.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(meterNumber)
        val meterReadingEntryList = this.counterRecords
        out.writeInt(meterReadingEntryList.size)
        for (meterReadingEntry in meterReadingEntryList) {
            meterReadingEntry.writeToParcel(out, flags)
        }
    }

    class MeterRecordCreator : Parcelable.Creator<MeterRecord> {

        override fun createFromParcel(parcel: Parcel): MeterRecord {
            val meterNumber = parcel.readString()
            val listSize = parcel.readInt()
            // listSize only presizes the list; a negative count makes the ArrayList constructor
            // throw.
            val mellaFenEntryList = ArrayList<MellaFen>(listSize)
            for (i in 0 until listSize) {
                mellaFenEntryList.add(MellaFen.CREATOR.createFromParcel(parcel))
            }

            // A null meterNumber fails here, after all records were already read.
            return MeterRecord(
                meterNumber!!,
                mellaFenEntryList
            )
        }

        override fun newArray(size: Int): Array<MeterRecord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * CREATOR for Parcel object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MeterRecord> = MeterRecordCreator()
    }
}
