package entry

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.SingletonScreenArguments

/**
 * Arguments of the entry activity; they carry no data (the activity always starts on the splash
 * screen).
 */
class EntryMainArguments : SingletonScreenArguments() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntryMainArguments> = object : Parcelable.Creator<EntryMainArguments> {
            override fun createFromParcel(parcel: Parcel) = EntryMainArguments()

            override fun newArray(size: Int): Array<EntryMainArguments?> = arrayOfNulls(size)
        }
    }
}
