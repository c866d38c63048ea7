/*
 * Describes the PririRix destination, creating a new PririRixFragment on each createFragment call.
 * Its parcel holds only what the arguments write, namely the single placeholder int. ScreenCreator
 * reads that back through PririRixArguments.CREATOR, so the two classes' layouts must stay
 * aligned.
 */
package priririx

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.FragmentScreen
import app.meterreading3.ScreenArguments
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.entry.priririx.PririRixFragment

/**
 * Defaults to a fresh empty argument object, so the screen can be built without parameters.
 */
data class PririRixScreen(
    private val arguments: PririRixArguments = PririRixArguments()
) : FragmentScreen<PririRixArguments>() {

    override fun getArgs(): PririRixArguments = arguments

    override fun createFragment(): ViewModelFragment<PririRixArguments, *, *, *> = PririRixFragment()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        arguments.writeToParcel(out, flags)
    }

    companion object {

        @Suppress("UsePropertyAccessSyntax")
        @JvmField
        val CREATOR: Parcelable.Creator<PririRixScreen> = ScreenCreator()
    }

    class ScreenCreator : Parcelable.Creator<PririRixScreen> {

        override fun createFromParcel(source: Parcel): PririRixScreen {
            return PririRixScreen(
                PririRixArguments.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<PririRixScreen?> {
            return arrayOfNulls(size)
        }
    }
}
