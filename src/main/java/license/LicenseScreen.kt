/*
 * Describes the license screen for navigation: it keeps a LicenseArguments, builds a
 * LicenseFragment on demand, and parcels itself by handing off to its arguments. No state of its
 * own is written, so the parcel holds exactly what LicenseArguments writes.
 */
package license

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.FragmentScreen
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.license.LicenseFragment

data class LicenseScreen(val arguments: LicenseArguments) : FragmentScreen<LicenseArguments>() {

    override fun getArgs(): LicenseArguments = arguments

    override fun createFragment(): ViewModelFragment<LicenseArguments, *, *, *> {
        return LicenseFragment()
    }

    companion object {
        @JvmField
        val CREATOR = LicenseScreenCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writing only the arguments keeps this format identical to LicenseArguments, which is why the
     * creator below can read it back with LicenseArguments.CREATOR; any new field must be written
     * and read in the same order in both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        arguments.writeToParcel(out, flags)
    }

    class LicenseScreenCreator : Parcelable.Creator<LicenseScreen> {
        override fun createFromParcel(parcel: Parcel): LicenseScreen {
            return LicenseScreen(LicenseArguments.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<LicenseScreen?> {
            return arrayOfNulls(size)
        }
    }
}
