/*
 * Describes the tracking settings destination: it creates TrackingSettingsFragment, exposes its
 * arguments, and parcels itself by delegating entirely to those arguments.
 */
package trackingsettings

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.meterreading3.ArgsScreen
import de.zalnolor.incontrol.application.settings.trackingsettings.TrackingSettingsFragment

data class TrackingSettingsScreen(val arguments: TrackingSettingsArguments) : ArgsScreen<TrackingSettingsArguments>() {

    /**
     * The no-argument constructor builds default empty arguments.
     */
    constructor() : this(TrackingSettingsArguments())

    override fun instantiateFragment(): Fragment = TrackingSettingsFragment()

    override fun getArgs(): TrackingSettingsArguments = arguments

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only the arguments, so ScreenCreator can rebuild the screen by reading them back
        // with the arguments' CREATOR.
        arguments.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingSettingsScreen> = ScreenCreator()
    }

    class ScreenCreator : Parcelable.Creator<TrackingSettingsScreen> {
        override fun createFromParcel(source: Parcel): TrackingSettingsScreen {
            val args = TrackingSettingsArguments.CREATOR.createFromParcel(source)
            return TrackingSettingsScreen(args)
        }

        override fun newArray(size: Int): Array<TrackingSettingsScreen?> {
            return arrayOfNulls(size)
        }
    }
}
