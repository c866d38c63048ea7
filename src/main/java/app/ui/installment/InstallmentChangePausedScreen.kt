/*
 * Screen descriptor that wraps InstallmentChangePausedArguments and opens
 * InstallmentChangePausedFragment as its bottom sheet. Parceling is handed entirely to the
 * arguments, so the screen's parcel holds only the four argument strings. ScreenCreator rebuilds
 * the screen by reading those strings back through the arguments' own CREATOR.
 */
package app.ui.installment

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.ScreenArguments
import app.meterreading3.ViewModelBottomSheetScreen
import de.zalnolor.incontrol.application.ViewModelBottomSheetFragment
import de.zalnolor.incontrol.application.installmentchangepaused.InstallmentChangePausedFragment

data class InstallmentChangePausedScreen(
	val arguments: InstallmentChangePausedArguments,
): ViewModelBottomSheetScreen<InstallmentChangePausedArguments>() {

	override fun getArgs(): InstallmentChangePausedArguments = arguments

	/**
	 * Returns a new fragment instance on each call.
	 */
	override fun createBottomSheet(): ViewModelBottomSheetFragment<InstallmentChangePausedArguments, *, *, *> =
		InstallmentChangePausedFragment()

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		// Nothing is written at screen level. Any field added to this class must also be written
		// here and read in ScreenCreator in the same order.
		arguments.writeToParcel(out, flags)
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<InstallmentChangePausedScreen> = ScreenCreator()
	}

	class ScreenCreator: Parcelable.Creator<InstallmentChangePausedScreen> {

		override fun createFromParcel(parcel: Parcel): InstallmentChangePausedScreen {
			return InstallmentChangePausedScreen(InstallmentChangePausedArguments.CREATOR.createFromParcel(parcel))
		}

		override fun newArray(size: Int): Array<InstallmentChangePausedScreen?> {
			return arrayOfNulls(size)
		}
	}
}
