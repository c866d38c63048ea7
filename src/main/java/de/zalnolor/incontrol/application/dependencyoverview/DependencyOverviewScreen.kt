package de.zalnolor.incontrol.application.dependencyoverview

import android.os.Parcel
import android.os.Parcelable
import app.callbacks.action.DependencyOverviewArguments
import app.meterreading3.FragmentScreen
import de.zalnolor.incontrol.application.ViewModelFragment

/**
 * The screen key of the dependency overview (the list of libraries and their licences).
 */
class DependencyOverviewScreen : FragmentScreen<DependencyOverviewArguments>() {

    override fun getArgs(): DependencyOverviewArguments = DependencyOverviewArguments

    override fun createFragment(): ViewModelFragment<DependencyOverviewArguments, *, *, *> = DependencyOverviewFragment()

    override fun toString(): String = "DependencyOverviewScreen"

    override fun hashCode(): Int = toString().hashCode()

    override fun equals(other: Any?): Boolean = other is DependencyOverviewScreen

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DependencyOverviewScreen> {
            override fun createFromParcel(parcel: Parcel): DependencyOverviewScreen = DependencyOverviewScreen()

            override fun newArray(size: Int): Array<DependencyOverviewScreen?> = arrayOfNulls(size)
        }
    }
}
