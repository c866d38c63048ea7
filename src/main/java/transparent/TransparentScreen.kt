/*
 * Screen descriptor that instantiates TransparentFragment with empty arguments. Parceling
 * delegates entirely to EmptyTransparentArguments, so the screen's parcel layout is just that
 * single int. Creator rebuilds it through the arguments' CREATOR.
 */
package transparent

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import app.meterreading3.ArgsScreen

import de.zalnolor.incontrol.application.transparent.TransparentFragment

data class TransparentScreen(
    val arguments: EmptyTransparentArguments = EmptyTransparentArguments()
) : ArgsScreen<EmptyTransparentArguments>() {

    override fun getArgs(): EmptyTransparentArguments = arguments

    override fun describeContents(): Int = 0

    /**
     * Returns a new fragment on each call.
     */
    override fun instantiateFragment(): Fragment = TransparentFragment()

    override fun writeToParcel(out: Parcel, flags: Int) {
        // No screen fields are written, so createFromParcel must read only the arguments.
        arguments.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<TransparentScreen> {
        override fun newArray(size: Int): Array<TransparentScreen?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel) = TransparentScreen(
            EmptyTransparentArguments.CREATOR.createFromParcel(parcel)
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransparentScreen> = Creator()
    }
}
