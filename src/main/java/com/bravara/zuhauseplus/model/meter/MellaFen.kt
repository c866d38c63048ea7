/*
 * Carries one register value from a meter reading and flattens it into an Android Parcel:
 * writeToParcel writes the tariff, the OBIS code and then the value, and the creator reads them
 * back in that same order, so both must change together.
 */
package com.bravara.zuhauseplus.model.meter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.meter.TariffType

/**
 * Contains information of a counter/register for the meter reading record.
 */
@Keep
data class MellaFen(
    val counterComponentType: TariffType,
    val obisCode: String,
    val value: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The tariff is stored by its enum name and restored with TariffType.valueOf, so a renamed
        // constant makes reading throw.
        out.writeString(counterComponentType.name)
        out.writeString(obisCode)
        out.writeInt(value)
    }

    class MellaFenCreator : Parcelable.Creator<MellaFen> {

        override fun createFromParcel(parcel: Parcel) =
            MellaFen(TariffType.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int): Array<MellaFen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * CREATOR for Parcel object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MellaFen> = MellaFenCreator()
    }
}
