/*
 * Wraps PrognosisTipsArguments as a fragment screen that builds a PrognosisTipsFragment and
 * supplies the arguments through getArgs. Its Parcel form is exactly the arguments' own, so
 * createFromParcel delegates to PrognosisTipsArguments.CREATOR, and the two must stay in step.
 */
package app.prognosis.tips

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.FragmentScreen
import app.meterreading3.ScreenArguments
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.prognosis.tips.PrognosisTipsFragment

data class PrognosisTipsScreen(val arguments: PrognosisTipsArguments) : FragmentScreen<ScreenArguments>(), Parcelable {
    override fun getArgs(): ScreenArguments = arguments

    override fun createFragment(): ViewModelFragment<ScreenArguments, *, *, *> = PrognosisTipsFragment()

    /**
     * No extra fields are written, so reading back needs nothing beyond the arguments.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = arguments.writeToParcel(parcel, flags)
    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<PrognosisTipsScreen> {
        override fun createFromParcel(parcel: Parcel): PrognosisTipsScreen = PrognosisTipsScreen(
            PrognosisTipsArguments.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<PrognosisTipsScreen?> = arrayOfNulls(size)
    }
}
