/*
 * Parcelable arguments for the PririRix screen that hold no fields of their own.
 */
package priririx

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.SingletonScreenArguments

class PririRixArguments : SingletonScreenArguments() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // placeholder value, the arguments carry no data
        out.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PririRixArguments> = ArgumentsCreator()
    }

    class ArgumentsCreator : Parcelable.Creator<PririRixArguments> {

        /**
         * Must consume the one int that writeToParcel wrote. Skipping it would leave the read
         * position off for anything read from the same parcel afterwards.
         */
        override fun createFromParcel(source: Parcel): PririRixArguments {
            source.readInt() // see writeToParcel
            return PririRixArguments()
        }

        override fun newArray(size: Int): Array<PririRixArguments?> {
            return arrayOfNulls(size)
        }
    }
}
