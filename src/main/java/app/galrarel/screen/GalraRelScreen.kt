/*
 * Navigable screen wrapping GalraRelArguments: it parcels itself only through those arguments and
 * opens a fresh GalraRelFragment when asked.
 */
package app.galrarel.screen

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.FragmentScreen
import de.zalnolor.incontrol.application.entry.galrarel.GalraRelFragment

/**
 * Represents a navigable screen with [GalraRelArguments] as its arguments.
 */
data class GalraRelScreen(private val arguments: GalraRelArguments) : FragmentScreen<GalraRelArguments>(), Parcelable {

    /**
     * Allows creation without arguments by supplying a new GalraRelArguments.
     */
    constructor() : this(GalraRelArguments())

    override fun getArgs() = arguments

    /**
     * Each call returns a new fragment instance.
     */
    override fun createFragment() = GalraRelFragment()

    override fun describeContents() = 0

    /**
     * Writes nothing of its own, so CREATOR can rebuild the screen by reading the arguments
     * straight from the parcel; any field added here needs a matching read there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        arguments.writeToParcel(out, flags)
    }

    companion object {

        @JvmField
        val CREATOR: android.os.Parcelable.Creator<GalraRelScreen> =
            object : Parcelable.Creator<GalraRelScreen> {
                override fun createFromParcel(parcel: Parcel): GalraRelScreen =
                    GalraRelScreen(GalraRelArguments.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int): Array<GalraRelScreen?> = arrayOfNulls(size)
            }
    }
}
