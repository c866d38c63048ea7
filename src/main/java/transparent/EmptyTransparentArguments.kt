/*
 * Argument object with no fields for the transparent screen. Its parcel form is a single int that
 * is written and discarded on read, so every round trip yields a fresh, equivalent empty instance.
 */
package transparent

import android.os.Parcel
import android.os.Parcelable

import app.meterreading3.SingletonScreenArguments

class EmptyTransparentArguments : SingletonScreenArguments() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Placeholder value; this class carries no state.
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<EmptyTransparentArguments> {
        override fun newArray(size: Int): Array<EmptyTransparentArguments?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): EmptyTransparentArguments {
            // Consumes the int from writeToParcel to keep the parcel position aligned for the
            // reads that follow.
            parcel.readInt()
            return EmptyTransparentArguments()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyTransparentArguments> = Creator()
    }
}
