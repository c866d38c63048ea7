/*
 * Parcelable screen argument with no state of its own. Writing stores one int marker, and reading
 * consumes that int and returns a new instance.
 */
package app.entry.effects

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.SingletonScreenArguments

class ParcelableEmptyEffect : SingletonScreenArguments() {
    class ParcelCreator : Parcelable.Creator<ParcelableEmptyEffect> {
        override fun createFromParcel(parcel: Parcel): ParcelableEmptyEffect {
            // Reads back the marker from writeToParcel so the parcel position stays aligned for
            // later reads.
            parcel.readInt()
            return ParcelableEmptyEffect()
        }
        override fun newArray(size: Int): Array<ParcelableEmptyEffect?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableEmptyEffect> = ParcelCreator()
    }
}
