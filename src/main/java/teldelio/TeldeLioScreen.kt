/*
 * Navigation screen that creates a TeldeLioFragment and hands it the stored arguments. Parceling
 * is delegated entirely to the arguments, so the screen writes nothing of its own. The creator
 * rebuilds the arguments through their CREATOR before wrapping them, so both sides must keep the
 * same layout.
 */
package teldelio

import android.os.Parcel
import android.os.Parcelable
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.entry.teldelio.TeldeLioFragment
import app.meterreading3.FragmentScreen

data class TeldeLioScreen(
        private val arguments: TeldeLioFragmentArguments
) : FragmentScreen<TeldeLioFragmentArguments>() {

    /**
     * Returns a new fragment instance on every call.
     */
    override fun createFragment(): ViewModelFragment<TeldeLioFragmentArguments, *, *, *> = TeldeLioFragment()

    override fun getArgs(): TeldeLioFragmentArguments = arguments

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = arguments.writeToParcel(out, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeldeLioScreen> = ScreenCreator()
    }

    private class ScreenCreator : Parcelable.Creator<TeldeLioScreen> {

        override fun createFromParcel(parcel: Parcel): TeldeLioScreen =
                TeldeLioScreen(
                        TeldeLioFragmentArguments.CREATOR.createFromParcel(parcel)
                )

        override fun newArray(size: Int): Array<TeldeLioScreen?> =
                arrayOfNulls(size)
    }
}
