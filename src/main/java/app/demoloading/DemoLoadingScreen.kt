/*
 * Describes the demo loading screen by its arguments alone. getArgs hands them to the fragment
 * host, createFragment builds the fragment, and parceling is delegated to DemoLoadingArguments.
 */
package app.demoloading

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.FragmentScreen
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.demoloading.DemoLoadingFragment

/** Screen that shows the [DemoLoadingFragment]. */
data class DemoLoadingScreen(
    val arguments: DemoLoadingArguments
) : FragmentScreen<DemoLoadingArguments>() {

    override fun getArgs(): DemoLoadingArguments = arguments

    /**
     * Returns a new fragment on every call; the fragment is not kept here.
     */
    override fun createFragment(): ViewModelFragment<DemoLoadingArguments, *, *, *> = DemoLoadingFragment()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes only the arguments, so the parcel layout equals that of DemoLoadingArguments, and
        // the Creator below reads it back with DemoLoadingArguments.CREATOR.
        arguments.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<DemoLoadingScreen> {
        override fun createFromParcel(parcel: Parcel): DemoLoadingScreen =
            DemoLoadingScreen(DemoLoadingArguments.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<DemoLoadingScreen?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DemoLoadingScreen> = Creator()
    }
}
