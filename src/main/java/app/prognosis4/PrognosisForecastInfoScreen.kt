/*
 * Presents PrognosisForecastInfoArguments as a bottom-sheet screen: getArgs hands the arguments
 * out, and createBottomSheet builds a PrognosisForecastInfoFragment to show them. Parceling is
 * delegated wholly to the arguments: writeToParcel writes only their fields, and CREATOR rebuilds
 * the screen from those same fields.
 */
package app.prognosis4

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.ScreenArguments
import app.meterreading3.ViewModelBottomSheetScreen
import de.zalnolor.incontrol.application.ViewModelBottomSheetFragment
import de.zalnolor.incontrol.application.prognosis.forecastinfo.PrognosisForecastInfoFragment

data class PrognosisForecastInfoScreen(
    val arguments: PrognosisForecastInfoArguments
) : ViewModelBottomSheetScreen<ScreenArguments>() {
    override fun getArgs(): ScreenArguments = arguments
    override fun createBottomSheet(): ViewModelBottomSheetFragment<ScreenArguments, *, *, *> = PrognosisForecastInfoFragment()

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        arguments.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrognosisForecastInfoScreen> {
            override fun createFromParcel(p: Parcel) =
                PrognosisForecastInfoScreen(
                    PrognosisForecastInfoArguments.CREATOR.createFromParcel(p)
                )

            override fun newArray(size: Int) = arrayOfNulls<PrognosisForecastInfoScreen>(size)
        }
    }
}
