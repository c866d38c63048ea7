/*
 * Screen descriptor that pairs HouseholdSizeArguments with HouseholdSizeFragment. It parcels
 * nothing of its own. Both writing and reading go through the arguments' code, so the screen's
 * parcel layout is exactly the layout of its arguments.
 */
package householdsize

import android.os.Parcel
import android.os.Parcelable

import app.meterreading3.FragmentScreen

import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.householdsize.HouseholdSizeFragment

data class HouseholdSizeScreen(
    val arguments: HouseholdSizeArguments = HouseholdSizeArguments()
) : FragmentScreen<HouseholdSizeArguments>() {

    /**
     * Builds a new fragment on each call rather than reusing one.
     */
    override fun createFragment(): ViewModelFragment<HouseholdSizeArguments, *, *, *> = HouseholdSizeFragment()

    override fun getArgs(): HouseholdSizeArguments = arguments

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // No screen fields are written, so Creator must read the arguments first and nothing else.
        arguments.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<HouseholdSizeScreen> {
        override fun newArray(size: Int): Array<HouseholdSizeScreen?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): HouseholdSizeScreen {
            return HouseholdSizeScreen(
                HouseholdSizeArguments.CREATOR.createFromParcel(parcel)
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HouseholdSizeScreen> = Creator()
    }
}
