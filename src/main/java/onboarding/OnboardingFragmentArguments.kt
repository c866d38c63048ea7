/*
 * Parcelable onboarding arguments that hold one action, which defaults to the first declared
 * OnboardingFragmentAction constant.
 */
package onboarding

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.ScreenArguments

data class OnboardingFragmentArguments(
	val action: OnboardingFragmentAction = OnboardingFragmentAction.values()[0],
) : ScreenArguments {

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		// Stored by enum name. A renamed constant makes valueOf throw IllegalArgumentException
		// when the parcel is read, and a null string fails the !!.
		out.writeString(action.name)
	}

	class ArgumentsCreator : Parcelable.Creator<OnboardingFragmentArguments> {
		override fun createFromParcel(source: Parcel): OnboardingFragmentArguments =
			OnboardingFragmentArguments(action = OnboardingFragmentAction.valueOf(source.readString()!!))

		override fun newArray(size: Int): Array<OnboardingFragmentArguments?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<OnboardingFragmentArguments> = ArgumentsCreator()
	}
}
