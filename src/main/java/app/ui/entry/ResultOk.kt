/*
 * Arguments object that holds no data; its parcel form is a single int with the value 1.
 */
package app.ui.entry

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.SingletonScreenArguments

class ResultOk : SingletonScreenArguments() {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<ResultOk> {
            override fun createFromParcel(parcel: Parcel): ResultOk = with(parcel) {
                // Consumes the int written by writeToParcel so the parcel position stays aligned
                // for whatever is read next.
                readInt()
                ResultOk()
            }

            override fun newArray(size: Int): Array<ResultOk?> = arrayOfNulls(size)
        }
    }
}
