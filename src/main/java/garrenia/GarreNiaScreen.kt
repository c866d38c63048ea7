/*
 * Navigation screen that pairs GarreNiaFragmentArguments with a newly built GarreNiaFragment. It
 * stores no state beyond the arguments, so parcelling the screen only parcels the arguments. Being
 * a data class, two screens with equal arguments compare equal.
 */
package garrenia

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import app.meterreading3.FragmentScreen
import de.zalnolor.incontrol.application.dalmezo.garrenia.GarreNiaFragment

data class GarreNiaScreen(
    val arguments: GarreNiaFragmentArguments
) : FragmentScreen<GarreNiaFragmentArguments>(), Parcelable {

    override fun getArgs() = arguments

    /**
     * Each call builds a new fragment instance; the arguments reach it through getArgs.
     */
    override fun createFragment() = GarreNiaFragment()

    override fun describeContents() = 0

    /**
     * The parcel layout is exactly that of GarreNiaFragmentArguments, and createFromParcel
     * reads it back with that class's CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = arguments.writeToParcel(out, flags)

    companion object {
        // Static CREATOR field so Android can rebuild the screen from a Parcel.
        @JvmField
        val CREATOR = object : Creator<GarreNiaScreen> {
            // Relies on GarreNiaFragmentArguments.writeToParcel having written these exact fields.
            override fun createFromParcel(parcel: Parcel) =
                GarreNiaScreen(
                    GarreNiaFragmentArguments.CREATOR.createFromParcel(parcel)
                )

            // Array slots start as null.
            override fun newArray(size: Int): Array<GarreNiaScreen?> = arrayOfNulls(size)
        }
    }
}
