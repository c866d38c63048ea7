/*
 * Describes the all-notifications destination, handing out its arguments and building the fragment
 * that shows them. Parcelling writes only the arguments and adds no header of its own, so the
 * screen's parcel layout is identical to the arguments' layout. ScreenCreator rebuilds the screen
 * by reading those bytes back through AllNotificationsArguments.CREATOR.
 */
package allnotifications

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.FragmentScreen
import app.meterreading3.ScreenArguments
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.allnotifications.AllNotificationsFragment

data class AllNotificationsScreen(private val arguments: AllNotificationsArguments) : FragmentScreen<AllNotificationsArguments>() {

    override fun getArgs(): AllNotificationsArguments = arguments

    /**
     * Each call returns a new fragment instance; nothing is cached here.
     */
    override fun createFragment(): ViewModelFragment<AllNotificationsArguments, *, *, *> = AllNotificationsFragment()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        arguments.writeToParcel(out, flags)
    }

    companion object {

        @Suppress("UsePropertyAccessSyntax")
        @JvmField
        val CREATOR: Parcelable.Creator<AllNotificationsScreen> = ScreenCreator()
    }

    class ScreenCreator : Parcelable.Creator<AllNotificationsScreen> {

        override fun createFromParcel(source: Parcel): AllNotificationsScreen {
            return AllNotificationsScreen(
                AllNotificationsArguments.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<AllNotificationsScreen?> {
            return arrayOfNulls(size)
        }
    }
}
