/*
 * Screen for the welcome flow that hands out its arguments through getArgs and builds a
 * WelcomeFragment on demand. Parcelling delegates entirely to the arguments: writeToParcel writes
 * only them, and the nested creator rebuilds the screen from WelcomeArguments.CREATOR. As a
 * result, the screen's parcel content is exactly its arguments' single int.
 */
package app.injection.welcome

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.FragmentScreen
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.entry.welcome.WelcomeFragment

/** Screen that shows the [WelcomeFragment]. */
data class WelcomeScreen(
        val arguments: WelcomeArguments = WelcomeArguments())
    : FragmentScreen<WelcomeArguments>() {

    /* **************************************************************************
     * PARCELABLE
     * *************************************************************************/

    override fun describeContents() = 0

    /**
     * No screen-level data is written, so the creator must read nothing beyond what the arguments
     * wrote.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        arguments.writeToParcel(out, flags)
    }

    class WelcomeScreenCreator : Parcelable.Creator<WelcomeScreen> {
        /**
         * Reads in the same order writeToParcel wrote, letting WelcomeArguments consume its own
         * int.
         */
        override fun createFromParcel(parcel: Parcel): WelcomeScreen =
                WelcomeScreen(WelcomeArguments.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<WelcomeScreen?> = arrayOfNulls(size)
    }

    companion object {
        /** [Parcelable creator][Parcelable.Creator]. */
        @JvmField
        val CREATOR: Parcelable.Creator<WelcomeScreen> = WelcomeScreenCreator()
    }

    override fun getArgs(): WelcomeArguments = arguments
    /**
     * Each call returns a new fragment instance.
     */
    override fun createFragment(): ViewModelFragment<WelcomeArguments, *, *, *> = WelcomeFragment()
}
