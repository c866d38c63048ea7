/*
 * Screen description for loading progress that wraps its arguments and creates a new
 * LoadingProgressFragment on each createFragment call. Parceling goes entirely through the
 * arguments, so the screen's parcel is exactly what LoadingProgressArguments writes.
 */
package app.callback

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.FragmentScreen
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.entry.loadingprogress.LoadingProgressFragment

data class LoadingProgressScreen(
    private val arguments: LoadingProgressArguments
) : FragmentScreen<LoadingProgressArguments>() {

    /**
     * The no-argument constructor reaches the primary one through the Int constructor, which
     * ignores its value and builds fresh arguments.
     */
    constructor() : this(0)

    @Suppress("UNUSED_PARAMETER")
    constructor(dummy: Int) : this(LoadingProgressArguments())

    override fun getArgs(): LoadingProgressArguments =
        arguments

    override fun createFragment(): ViewModelFragment<LoadingProgressArguments, *, *, *> =
        LoadingProgressFragment()

    override fun describeContents(): Int =
        0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nothing beyond the arguments is written, so createFromParcel must read the arguments
        // first and read nothing more.
        arguments.writeToParcel(out, flags)
    }

    companion object {
        // Parcel code, see Parcelable
        @JvmField
        val CREATOR: Parcelable.Creator<LoadingProgressScreen> =
            LoadingProgressScreenCreator()
    }

    class LoadingProgressScreenCreator :
        Parcelable.Creator<LoadingProgressScreen> {

        override fun createFromParcel(parcel: Parcel): LoadingProgressScreen {
            // Rebuilding through the arguments' CREATOR keeps this reader in step with the writer.
            val args = LoadingProgressArguments.CREATOR.createFromParcel(parcel)
            return LoadingProgressScreen(
                args
            )
        }

        override fun newArray(size: Int): Array<LoadingProgressScreen?> = arrayOfNulls(size)
    }
}
