/*
 * A fragment screen that supplies UnsupportedDeviceFragment and parcels itself by delegating to
 * its arguments. writeToParcel writes only the arguments, and ScreenCreator rebuilds the screen
 * from what UnsupportedDeviceArguments.CREATOR reads, so the screen's parcel layout is exactly the
 * arguments' layout.
 */
package unsupporteddevice

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.FragmentScreen
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.entry.unsupporteddevice.UnsupportedDeviceFragment

data class UnsupportedDeviceScreen(
    val arguments: UnsupportedDeviceArguments = UnsupportedDeviceArguments()
) : FragmentScreen<UnsupportedDeviceArguments>() {

    override fun getArgs(): UnsupportedDeviceArguments = arguments

    /**
     * Each call returns a new fragment instance.
     */
    override fun createFragment(): ViewModelFragment<UnsupportedDeviceArguments, *, *, *> = UnsupportedDeviceFragment()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = arguments.writeToParcel(parcel, flags)

    class ScreenCreator : Parcelable.Creator<UnsupportedDeviceScreen> {
        override fun createFromParcel(parcel: Parcel) = UnsupportedDeviceScreen(
            UnsupportedDeviceArguments.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<UnsupportedDeviceScreen?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = ScreenCreator() as Parcelable.Creator<UnsupportedDeviceScreen>
    }
}
