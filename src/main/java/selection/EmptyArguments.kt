/*
 * Argument object that carries no fields. Its parcel form is one int that is written and then
 * discarded on read, so each round trip yields a new, equivalent empty instance.
 */
package selection

import android.os.Parcel
import android.os.Parcelable

import app.meterreading3.SingletonScreenArguments

class EmptyArguments : SingletonScreenArguments() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Placeholder value; this class carries no state.
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<EmptyArguments> {
        override fun newArray(size: Int): Array<EmptyArguments?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): EmptyArguments {
            // Reads past the written int so that later reads from the same parcel start at the
            // right position.
            parcel.readInt()
            return EmptyArguments()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyArguments> = Creator()
    }
}
