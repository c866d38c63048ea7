/*
 * Parcelable screen arguments that carry no data. Writing puts one int marker into the parcel, and
 * reading consumes that int and returns a fresh instance.
 */
package trackingsettings

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.SingletonScreenArguments

class TrackingSettingsArguments : SingletonScreenArguments() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingSettingsArguments> =
            object : Parcelable.Creator<TrackingSettingsArguments> {
                override fun createFromParcel(source: Parcel): TrackingSettingsArguments {
                    // Reads the marker written by writeToParcel, so the parcel position stays
                    // aligned for whatever is read next.
                    source.readInt()
                    return TrackingSettingsArguments()
                }

                override fun newArray(size: Int): Array<TrackingSettingsArguments?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
