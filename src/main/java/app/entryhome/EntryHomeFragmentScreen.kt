/*
 * Arguments of the entry home screen that hold no values but still travel as a Parcelable: nothing
 * is written, and reading builds a new instance.
 */
package app.entryhome

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.SingletonScreenArguments

/**
 * The arguments of the entry home screen: it carries none.
 */
class EntryHomeFragmentScreen : SingletonScreenArguments() {
    override fun describeContents() = 0

    /**
     * Nothing is written, so createFromParcel has nothing to read and leaves the parcel's position
     * unchanged.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntryHomeFragmentScreen> = object : Parcelable.Creator<EntryHomeFragmentScreen> {
            override fun createFromParcel(parcel: Parcel) = EntryHomeFragmentScreen()

            override fun newArray(size: Int) = arrayOfNulls<EntryHomeFragmentScreen>(size)
        }
    }
}
