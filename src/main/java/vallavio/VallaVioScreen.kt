/*
 * Navigation screen that creates a VallaVioFragment with its arguments. Parceling is delegated to
 * the arguments, so the screen's parcel holds only their single int. The creator rebuilds the
 * arguments through their CREATOR before wrapping them.
 */
package vallavio

import android.os.Parcel
import android.os.Parcelable
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.vallavio.VallaVioFragment
import app.meterreading3.FragmentScreen

data class VallaVioScreen(
    val arguments: VallaVioFragmentArguments
) : FragmentScreen<VallaVioFragmentArguments>() {

    /**
     * Supplies a fresh argument instance, since the arguments carry no data.
     */
    constructor() : this(VallaVioFragmentArguments())

    override fun createFragment(): ViewModelFragment<VallaVioFragmentArguments, *, *, *> = VallaVioFragment()

    override fun getArgs(): VallaVioFragmentArguments = arguments

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = arguments.writeToParcel(out, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VallaVioScreen> = ScreenCreator()
    }

    private class ScreenCreator : Parcelable.Creator<VallaVioScreen> {
        override fun createFromParcel(parcel: Parcel): VallaVioScreen =
            VallaVioScreen(VallaVioFragmentArguments.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<VallaVioScreen?> =
            arrayOfNulls(size)
    }
}
