/*
 * Fragment screen that holds CounterRecordsFragmentArguments, hands them to the fragment it
 * creates through getArgs, and parcels itself as exactly those arguments. Writing delegates to the
 * arguments' writeToParcel and reading delegates to their CREATOR, so both sides share one format
 * with no extra header, and changing one side means changing the other.
 */
package app.meterreadings.counterrecords

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.FragmentScreen
import app.meterreading3.ScreenArguments
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragment

data class CounterRecordsScreen(
    private val arguments: CounterRecordsFragmentArguments
) : FragmentScreen<CounterRecordsFragmentArguments>() {

    /**
     * Each call returns a new fragment instance.
     */
    override fun createFragment(): ViewModelFragment<CounterRecordsFragmentArguments, *, *, *> = CounterRecordsFragment()

    override fun getArgs(): CounterRecordsFragmentArguments = arguments

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        arguments.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<CounterRecordsScreen> {
        override fun createFromParcel(parcel: Parcel): CounterRecordsScreen {
            val args = CounterRecordsFragmentArguments.CREATOR.createFromParcel(parcel)
            return CounterRecordsScreen(args)
        }

        override fun newArray(size: Int): Array<CounterRecordsScreen?> = arrayOfNulls(size)
    }
}
