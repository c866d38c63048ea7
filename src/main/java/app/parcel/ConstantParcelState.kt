/*
 * Argument object without fields that parcels as a single placeholder int, which the creator reads
 * and discards before returning a new instance.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.SingletonScreenArguments

class ConstantParcelState : SingletonScreenArguments() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<ConstantParcelState> {
        override fun createFromParcel(source: Parcel): ConstantParcelState {
            source.readInt()
            return ConstantParcelState()
        }

        override fun newArray(size: Int): Array<ConstantParcelState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's parcel reading
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ConstantParcelState> = Creator()
    }
}
