/*
 * Wraps WelvaVioResultArguments as a fragment-backed screen that builds a WelvaVioResultFragment
 * and exposes the arguments through getArgs. Equality, hashing and parcelling all delegate to the
 * arguments, so two screens match exactly when their arguments do.
 */
package app.welvavio.result

import android.os.Parcel
import android.os.Parcelable
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.welvavio.result.WelvaVioResultFragment
import app.meterreading3.FragmentScreen
import app.meterreading3.ScreenArguments

class WelvaVioResultScreen(
    val arguments: WelvaVioResultArguments,
) : FragmentScreen<WelvaVioResultArguments>(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun getArgs(): WelvaVioResultArguments {
        return arguments
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Nothing of the screen itself is written, so the parcel layout is exactly that of the
        // arguments.
        arguments.writeToParcel(out, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WelvaVioResultScreen) return false

        if (arguments != other.arguments) return false

        return true
    }

    /**
     * Returns a new fragment on every call.
     */
    override fun createFragment(): ViewModelFragment<WelvaVioResultArguments, *, *, *> {
        return WelvaVioResultFragment()
    }

    override fun hashCode(): Int {
        return arguments.hashCode()
    }

    override fun toString(): String {
        return "WelvaVioResultScreen(arguments=$arguments)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelvaVioResultScreen> = ScreenCreator()
    }

    class ScreenCreator : Parcelable.Creator<WelvaVioResultScreen> {
        override fun createFromParcel(parcel: Parcel): WelvaVioResultScreen {
            // Reads the arguments directly, which works only because writeToParcel writes no
            // fields before them.
            return WelvaVioResultScreen(WelvaVioResultArguments.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<WelvaVioResultScreen?> {
            return arrayOfNulls(size)
        }
    }
}
