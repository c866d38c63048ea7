/*
 * Parcelable arguments for the loading progress screen that carry no data. Writing puts one int
 * into the parcel, and the creator reads that int back and returns a fresh instance.
 */
package app.callback

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.SingletonScreenArguments

class LoadingProgressArguments :
    SingletonScreenArguments() {

    override fun describeContents() =
        0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The int is never read as a value, but createFromParcel consumes exactly one int, so the
        // written and read layouts must stay matched.
        out.writeInt(1)
    }

    companion object {
        // Parcel code, see Parcelable
        @JvmField
        val CREATOR: Parcelable.Creator<LoadingProgressArguments> = LoadingProgressArgumentsCreator()
    }

    class LoadingProgressArgumentsCreator :
        Parcelable.Creator<LoadingProgressArguments> {

        override fun createFromParcel(parcel: Parcel): LoadingProgressArguments {
            parcel.readInt()
            return LoadingProgressArguments()
        }

        override fun newArray(size: Int): Array<LoadingProgressArguments?> = arrayOfNulls(size)
    }
}
