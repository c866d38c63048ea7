/*
 * Wraps PrognosisConsumptionInfoArguments as a bottom-sheet screen that hands them out through
 * getArgs and builds a PrognosisConsumptionInfoFragment to show them. The screen parcels nothing
 * of its own: it writes only its arguments and rebuilds them from the same Parcel.
 */
package action

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.ViewModelBottomSheetScreen
import de.zalnolor.incontrol.application.ViewModelBottomSheetFragment
import de.zalnolor.incontrol.application.prognosis.consumptioninfo.PrognosisConsumptionInfoFragment

data class PrognosisConsumptionInfoScreen(
    val arguments: PrognosisConsumptionInfoArguments
) : ViewModelBottomSheetScreen<app.meterreading3.ScreenArguments>() {

    override fun getArgs(): app.meterreading3.ScreenArguments = arguments

    override fun createBottomSheet(): ViewModelBottomSheetFragment<app.meterreading3.ScreenArguments, *, *, *> {
        // A new fragment is returned on each call.
        return PrognosisConsumptionInfoFragment()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // No header is written before the arguments, so createFromParcel can pass the Parcel
        // straight to the arguments' CREATOR.
        arguments.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<PrognosisConsumptionInfoScreen> {

        override fun createFromParcel(parcel: Parcel): PrognosisConsumptionInfoScreen {
            return PrognosisConsumptionInfoScreen(
                PrognosisConsumptionInfoArguments.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PrognosisConsumptionInfoScreen?> {
            return arrayOfNulls(size)
        }
    }
}
