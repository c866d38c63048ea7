/*
 * Holds the license id that opens the license screen and parcels it as a single string, so a
 * LicenseScreen can carry it across process or back-stack saves.
 */
package license

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.ScreenArguments

data class LicenseArguments(val licenseId: String) : ScreenArguments {

    companion object {
        @JvmField
        val CREATOR = LicenseArgumentsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only licenseId is written, so createFromParcel must read exactly one string in the same
        // order.
        out.writeString(licenseId)
    }


    class LicenseArgumentsCreator : Parcelable.Creator<LicenseArguments> {
        override fun createFromParcel(parcel: Parcel): LicenseArguments {
            return LicenseArguments(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LicenseArguments?> {
            return arrayOfNulls(size)
        }
    }
}
