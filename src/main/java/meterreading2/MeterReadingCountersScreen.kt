/*
 * Wraps MeterReadingCountersArguments as a fragment screen. getArgs hands the stored arguments
 * over, and createFragment builds a new MeterReadingCountersFragment on each call. The screen
 * parcels by writing only its arguments, so CREATOR rebuilds it by passing the same parcel to
 * MeterReadingCountersArguments.CREATOR.
 */
package meterreading2

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.FragmentScreen
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.meterreadingcounters.MeterReadingCountersFragment

data class MeterReadingCountersScreen(
	val arguments: MeterReadingCountersArguments
) : FragmentScreen<MeterReadingCountersArguments>() {

	override fun getArgs(): MeterReadingCountersArguments {
		return arguments
	}

	override fun createFragment(): ViewModelFragment<MeterReadingCountersArguments, *, *, *> {
		return MeterReadingCountersFragment()
	}

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		with(out) {
			// Nothing of the screen's own is written, so the parcel holds exactly the argument
			// fields, which is what CREATOR below expects.
			arguments.writeToParcel(out, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MeterReadingCountersScreen> =
			object : Parcelable.Creator<MeterReadingCountersScreen> {
				override fun createFromParcel(parcel: Parcel): MeterReadingCountersScreen {
					return MeterReadingCountersScreen(
						arguments = MeterReadingCountersArguments.CREATOR.createFromParcel(parcel)
					)
				}

				override fun newArray(size: Int): Array<MeterReadingCountersScreen?> {
					return arrayOfNulls(size)
				}
			}
	}
}
