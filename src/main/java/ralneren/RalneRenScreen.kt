/*
 * Presents RalneRenArguments as a bottom sheet screen rather than a fragment screen. getArgs
 * returns the stored arguments, and createBottomSheet builds a new RalneRenFragment on each call.
 * Only the arguments are parcelled, so CREATOR rebuilds the screen through
 * RalneRenArguments.CREATOR.
 */
package ralneren

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.ScreenArguments
import app.meterreading3.ViewModelBottomSheetScreen
import de.zalnolor.incontrol.application.ViewModelBottomSheetFragment
import de.zalnolor.incontrol.application.ralneren.RalneRenFragment

data class RalneRenScreen(
	val arguments: RalneRenArguments
) : ViewModelBottomSheetScreen<RalneRenArguments>() {

	override fun getArgs(): RalneRenArguments {
		return arguments
	}

	override fun createBottomSheet(): ViewModelBottomSheetFragment<RalneRenArguments, *, *, *> {
		return RalneRenFragment()
	}

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		with(out) {
			// The screen adds no fields of its own to the parcel.
			arguments.writeToParcel(out, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RalneRenScreen> =
			object : Parcelable.Creator<RalneRenScreen> {
				override fun createFromParcel(parcel: Parcel): RalneRenScreen {
					return RalneRenScreen(
						arguments = RalneRenArguments.CREATOR.createFromParcel(parcel)
					)
				}

				override fun newArray(size: Int): Array<RalneRenScreen?> {
					return arrayOfNulls(size)
				}
			}
	}
}
