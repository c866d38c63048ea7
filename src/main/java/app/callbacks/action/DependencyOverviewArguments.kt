/*
 * Makes the argument-free screen arguments parcelable: nothing is written, and reading returns the
 * same single instance.
 */
package app.callbacks.action

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.ScreenArguments

/**
 * The dependency overview takes no arguments: one instance, written as nothing.
 */
object DependencyOverviewArguments : ScreenArguments {

    @JvmField
    val CREATOR = object : Parcelable.Creator<DependencyOverviewArguments> {
        // Reads no bytes, which matches the empty writeToParcel, and returns the one instance.
        override fun createFromParcel(parcel: Parcel): DependencyOverviewArguments = DependencyOverviewArguments

        override fun newArray(size: Int): Array<DependencyOverviewArguments?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = Unit
}
