/*
 * Wraps PrognosisForecastArguments as a fragment screen typed on the general ScreenArguments.
 * getArgs returns the arguments under that type, and createFragment gives a new
 * PrognosisForecastFragment on each call. Parcelling writes only the arguments, and CREATOR reads
 * them back through PrognosisForecastArguments.CREATOR.
 */
package prognosis

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.FragmentScreen
import app.meterreading3.ScreenArguments
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.prognosis.forecast.PrognosisForecastFragment

data class PrognosisForecastScreen(
	val arguments: PrognosisForecastArguments
) : FragmentScreen<ScreenArguments>() {

	/**
	 * The declared return type is the general ScreenArguments, not the concrete forecast arguments
	 * class.
	 */
	override fun getArgs(): ScreenArguments {
		return arguments
	}

	override fun createFragment(): ViewModelFragment<ScreenArguments, *, *, *> {
		return PrognosisForecastFragment()
	}

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		with(out) {
			arguments.writeToParcel(out, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PrognosisForecastScreen> =
			object : Parcelable.Creator<PrognosisForecastScreen> {
				override fun createFromParcel(parcel: Parcel): PrognosisForecastScreen {
					return PrognosisForecastScreen(
						arguments = PrognosisForecastArguments.CREATOR.createFromParcel(parcel)
					)
				}

				override fun newArray(size: Int): Array<PrognosisForecastScreen?> {
					return arrayOfNulls(size)
				}
			}
	}
}
