/*
 * An argument type with no data. writeToParcel writes one int, and ArgumentsCreator, exposed as
 * CREATOR, reads it back and returns a fresh instance, which keeps the parcel aligned for anything
 * written after it.
 */
package unsupporteddevice

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.SingletonScreenArguments

class UnsupportedDeviceArguments : SingletonScreenArguments() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // constant marker, read back in createFromParcel
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ArgumentsCreator : Parcelable.Creator<UnsupportedDeviceArguments> {
        override fun createFromParcel(parcel: Parcel): UnsupportedDeviceArguments {
            // marker written by writeToParcel
            parcel.readInt()
            return UnsupportedDeviceArguments()
        }

        override fun newArray(size: Int): Array<UnsupportedDeviceArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ArgumentsCreator() as Parcelable.Creator<UnsupportedDeviceArguments>
    }
}
