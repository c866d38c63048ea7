/*
 * Parcelable screen arguments with no fields of their own. Writing puts one int into the parcel,
 * and reading consumes that int and returns a new instance. The static CREATOR field, which
 * Android's Parcelable mechanism looks up by that name, delegates to the nested creator class.
 */
package app.injection.welcome

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.SingletonScreenArguments

/** Arguments of the [WelcomeScreen]; carries no data. */
class WelcomeArguments : SingletonScreenArguments() {

    /* **************************************************************************
     * PARCELABLE
     * *************************************************************************/

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This write must be matched by exactly one readInt in createFromParcel. WelcomeScreen
        // writes these arguments into its own parcel, so a mismatch would shift every value read
        // after it.
        out.writeInt(1)
    }

    /** [Parcelable creator][Parcelable.Creator]. */
    class WelcomeArgumentsCreator : Parcelable.Creator<WelcomeArguments> {
        override fun createFromParcel(parcel: Parcel): WelcomeArguments {
            // The value is discarded; reading it only moves past what writeToParcel wrote.
            parcel.readInt()
            return WelcomeArguments()
        }

        override fun newArray(size: Int): Array<WelcomeArguments?> = arrayOfNulls(size)
    }

    companion object {
        /** [Parcelable creator][Parcelable.Creator]. */
        @JvmField
        val CREATOR: Parcelable.Creator<WelcomeArguments> = WelcomeArgumentsCreator()
    }
}
