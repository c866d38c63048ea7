/*
 * Describes a screen that is shown as a new BriroDorFragment for the wrapped arguments. The screen
 * parcels itself by handing that work entirely to those arguments.
 */
package brirodor

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.FragmentScreen
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.brirodor.BriroDorFragment

data class BriroDorScreen(
    val arguments: BriroDorArguments,
) : FragmentScreen<BriroDorArguments>(), Parcelable {

    override fun getArgs(): BriroDorArguments =
        arguments

    /**
     * Each call returns a fresh fragment instance.
     */
    override fun createFragment(): ViewModelFragment<BriroDorArguments, *, *, *> =
        BriroDorFragment()

    override fun describeContents(): Int =
        0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Writes no data of its own, so this parcel's layout is exactly that of BriroDorArguments.
        arguments.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BriroDorScreen> = ScreenCreator()
    }

    class ScreenCreator : Parcelable.Creator<BriroDorScreen> {

        override fun createFromParcel(
            parcel: Parcel
        ): BriroDorScreen =
            BriroDorScreen(
                BriroDorArguments.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(
            size: Int
        ): Array<BriroDorScreen?> =
            arrayOfNulls(size)

    }

}
