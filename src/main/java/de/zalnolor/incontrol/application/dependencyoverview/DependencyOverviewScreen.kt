/*
 * Describes the dependency overview screen as a parcelable screen key: createFragment builds a
 * DependencyOverviewFragment and getArgs returns the stored arguments. Nothing goes into the
 * parcel, so CREATOR rebuilds the key with the default arguments.
 */
package de.zalnolor.incontrol.application.dependencyoverview

import android.os.Parcel
import android.os.Parcelable
import app.callbacks.action.DependencyOverviewArguments
import app.meterreading3.FragmentScreen
import de.zalnolor.incontrol.application.ViewModelFragment

/**
 * The screen key of the dependency overview (About's licences entry); its arguments hold nothing.
 */
data class DependencyOverviewScreen(
    val arguments: DependencyOverviewArguments = DependencyOverviewArguments
) : FragmentScreen<DependencyOverviewArguments>() {

    override fun createFragment(): ViewModelFragment<DependencyOverviewArguments, *, *, *> = DependencyOverviewFragment()

    override fun getArgs(): DependencyOverviewArguments = arguments

    override fun describeContents() = 0

    /**
     * Nothing is written because createFromParcel below ignores the parcel and returns a screen
     * with the default arguments.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = Unit

    class Creator : Parcelable.Creator<DependencyOverviewScreen> {
        override fun newArray(size: Int): Array<DependencyOverviewScreen?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel) = DependencyOverviewScreen()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DependencyOverviewScreen> = Creator()
    }
}
