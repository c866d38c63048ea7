/*
 * Parcelable arguments for the installment-change-paused screen: four nullable strings that are
 * written to the parcel and read back in one fixed order.
 */
package app.ui.installment

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.ScreenArguments

data class InstallmentChangePausedArguments(
	val title: String?,
	val description: String?,
	val linkText: String?,
	val linkTarget: String?,
): ScreenArguments {

	override fun describeContents(): Int = 0

	/**
	 * The write order must match the read order in createFromParcel, because parcel reads are
	 * positional. Swapping two writes would swap those fields when the object is restored.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(title)
		out.writeString(description)
		out.writeString(linkText)
		out.writeString(linkTarget)
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<InstallmentChangePausedArguments> = ArgumentsCreator()
	}

	class ArgumentsCreator: Parcelable.Creator<InstallmentChangePausedArguments> {

		override fun createFromParcel(parcel: Parcel): InstallmentChangePausedArguments {
			return InstallmentChangePausedArguments(
				title = parcel.readString(),
				description = parcel.readString(),
				linkText = parcel.readString(),
				linkTarget = parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<InstallmentChangePausedArguments?> {
			return arrayOfNulls(size)
		}
	}
}
