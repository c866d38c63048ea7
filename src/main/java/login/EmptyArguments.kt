/*
 * Screen arguments that carry no data, parcelled as one int so the write and read sides stay
 * matched.
 */
package login

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.SingletonScreenArguments

class EmptyArguments() : SingletonScreenArguments() {

    companion object {
        @JvmField
        val CREATOR = EmptyArgumentsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes one int, which createFromParcel reads and discards, so both sides consume the
        // same amount of the parcel.
        out.writeInt(1)
    }

    class EmptyArgumentsCreator : Parcelable.Creator<EmptyArguments> {
        override fun createFromParcel(parcel: Parcel): EmptyArguments {
            parcel.readInt()
            return EmptyArguments()
        }

        override fun newArray(size: Int): Array<EmptyArguments?> {
            return arrayOfNulls(size)
        }
    }
}
