/*
 * Describes a bottom sheet screen that shows PrognosisCertaintyInfoFragment and parcels nothing
 * but its arguments. Writing delegates to the arguments' writeToParcel, and ScreenCreator reads
 * back through PrognosisCertaintyInfoArguments.CREATOR, so the screen's parcel format is exactly
 * the arguments' single int.
 */
package app.lifecycle

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.ScreenArguments
import app.meterreading3.ViewModelBottomSheetScreen
import de.zalnolor.incontrol.application.ViewModelBottomSheetFragment
import de.zalnolor.incontrol.application.prognosis.certaintyinfo.PrognosisCertaintyInfoFragment

data class PrognosisCertaintyInfoScreen(val arguments: PrognosisCertaintyInfoArguments = PrognosisCertaintyInfoArguments()) : ViewModelBottomSheetScreen<ScreenArguments>() {

    /**
     * Exposes the arguments under the wider ScreenArguments type that the base class is
     * parameterised with.
     */
    override fun getArgs(): ScreenArguments = arguments

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrognosisCertaintyInfoScreen> = ScreenCreator()
    }

    override fun describeContents(): Int = 0

    class ScreenCreator : Parcelable.Creator<PrognosisCertaintyInfoScreen> {

        override fun createFromParcel(source: Parcel) = PrognosisCertaintyInfoScreen(
            PrognosisCertaintyInfoArguments.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<PrognosisCertaintyInfoScreen?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        arguments.writeToParcel(parcel, flags)
    }

    /**
     * Builds a new fragment on each call.
     */
    override fun createBottomSheet(): ViewModelBottomSheetFragment<ScreenArguments, *, *, *> = PrognosisCertaintyInfoFragment()
}
