/*
 * Bottom-sheet navigation target for SelmeFenArguments that parcels itself by delegating fully to
 * its arguments. writeToParcel writes only the arguments' fields, and the creator rebuilds them
 * through SelmeFenArguments.CREATOR, so the screen adds no bytes of its own. createBottomSheet
 * returns a new SelmeFenFragment on every call.
 */
package app.selmefen

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.ViewModelBottomSheetScreen
import de.zalnolor.incontrol.application.ViewModelBottomSheetFragment
import de.zalnolor.incontrol.application.entry.selmefen.SelmeFenFragment

data class SelmeFenScreen(val arguments: SelmeFenArguments) : ViewModelBottomSheetScreen<SelmeFenArguments>() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelmeFenScreen> = SelmeFenScreenCreator()
    }

    override fun getArgs(): SelmeFenArguments = arguments

    override fun createBottomSheet(): ViewModelBottomSheetFragment<SelmeFenArguments, *, *, *> {
        return SelmeFenFragment()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        arguments.writeToParcel(out, i)
    }

    class SelmeFenScreenCreator : Parcelable.Creator<SelmeFenScreen> {
        override fun createFromParcel(parcel: Parcel): SelmeFenScreen {
            // Reads exactly what writeToParcel wrote, since the screen's parcel holds nothing but
            // the arguments.
            return SelmeFenScreen(SelmeFenArguments.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(i: Int): Array<SelmeFenScreen?> {
            return arrayOfNulls(i)
        }
    }
}
