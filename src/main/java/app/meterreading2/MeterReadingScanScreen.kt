/*
 * Wraps MeterReadingScanArguments as a fragment screen that returns those arguments and builds a
 * MeterReadingScanFragment. Its parcel form is exactly the parcel form of the arguments, with
 * nothing added.
 */
package app.meterreading2

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.FragmentScreen
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.meterreadingscan.MeterReadingScanFragment

data class MeterReadingScanScreen(val arguments: MeterReadingScanArguments) : FragmentScreen<MeterReadingScanArguments>() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MeterReadingScanScreen> = ScreenCreator()
    }

    override fun getArgs(): MeterReadingScanArguments = arguments

    /**
     * Returns a new fragment on each call.
     */
    override fun createFragment(): ViewModelFragment<MeterReadingScanArguments, *, *, *> = MeterReadingScanFragment()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The screen writes no data of its own, so the creator below must read nothing but the
        // arguments, in the same order.
        arguments.writeToParcel(out, flags)
    }

    class ScreenCreator : Parcelable.Creator<MeterReadingScanScreen> {
        override fun createFromParcel(parcel: Parcel): MeterReadingScanScreen {
            // Delegates to the arguments' creator, which reads back the single string written by
            // writeToParcel.
            return MeterReadingScanScreen(MeterReadingScanArguments.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MeterReadingScanScreen?> {
            return arrayOfNulls(size)
        }
    }
}
