/*
 * Wraps a ContractType as screen arguments and makes it Parcelable by writing only the enum
 * constant's name, which is turned back into the constant with valueOf.
 */
package app.meterreading2

import android.os.Parcel
import android.os.Parcelable
import app.contract3.ContractType
import app.meterreading3.ScreenArguments

data class MeterReadingScanArguments(val contractType: ContractType) : ScreenArguments {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MeterReadingScanArguments> = ArgumentsCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(contractType.name)
    }

    class ArgumentsCreator : Parcelable.Creator<MeterReadingScanArguments> {
        override fun createFromParcel(parcel: Parcel): MeterReadingScanArguments {
            // The !! throws if the string is null, and valueOf throws IllegalArgumentException
            // when the name matches no constant, so renaming a constant breaks parcels written
            // before the rename.
            return MeterReadingScanArguments(ContractType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<MeterReadingScanArguments?> {
            return arrayOfNulls(size)
        }
    }
}
