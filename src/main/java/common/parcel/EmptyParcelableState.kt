/*
 * Screen arguments that carry no data but still round-trip through a Parcel: writeToParcel stores
 * one int, and the Creator reads it back before returning a fresh instance.
 */
package common.parcel

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.SingletonScreenArguments

class EmptyParcelableState : SingletonScreenArguments() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This write must stay paired with the Creator's readInt, or later reads from a shared
        // Parcel start at the wrong position.
        out.writeInt(1)
    }

    internal class Creator : Parcelable.Creator<EmptyParcelableState> {
        override fun createFromParcel(parcel: Parcel): EmptyParcelableState {
            // Consume the single int in the Parcel
            parcel.readInt()
            return EmptyParcelableState()
        }

        override fun newArray(size: Int): Array<EmptyParcelableState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyParcelableState> = Creator()
    }
}
