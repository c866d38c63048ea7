/*
 * Carries the edit screen's five values across a Parcel. writeToParcel writes them in field order,
 * and ArgumentsCreator, exposed as CREATOR, reads them back in that same order, so both must
 * change together.
 */
package mellafen

import android.os.Parcel
import android.os.Parcelable
import app.meter.TariffType
import app.meterreading3.ScreenArguments
import java.time.LocalDate

/**
 * Arguments for the counter record edit activity.
 */
data class MellaFenEditArguments(
    val meterNumber: String,
    val date: LocalDate,
    val counterComponentType: TariffType,
    val counterIntDigits: Int,
    val counterValue: Int
) : ScreenArguments {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(meterNumber)
        parcel.writeSerializable(date)
        // The tariff type goes out as its constant name and is restored with valueOf, so renaming
        // a TariffType constant makes reading such a parcel throw.
        parcel.writeString(counterComponentType.name)
        parcel.writeInt(counterIntDigits)
        parcel.writeInt(counterValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ArgumentsCreator : Parcelable.Creator<MellaFenEditArguments> {
        override fun createFromParcel(parcel: Parcel) = MellaFenEditArguments(
            meterNumber = parcel.readString()!!,
            date = parcel.readSerializable() as LocalDate,
            counterComponentType = TariffType.valueOf(parcel.readString()!!),
            counterIntDigits = parcel.readInt(),
            counterValue = parcel.readInt()
        )

        override fun newArray(size: Int): Array<MellaFenEditArguments?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = ArgumentsCreator()
    }
}
