/*
 * Parcelable screen arguments holding two ints, written and read back through the hand-written
 * Creator.
 */
package app.demoloading

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.ScreenArguments

/**
 * The confirmed counter value and the chosen household size, from which the demo data is fetched.
 */
data class DemoLoadingArguments(
    val mellaFenValue: Int,
    val householdPeopleCount: Int
) : ScreenArguments {

    override fun describeContents() = 0

    /**
     * Must stay in the order createFromParcel reads: mellaFenValue first, then
     * householdPeopleCount. Swapping them would exchange the two values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(mellaFenValue)
        out.writeInt(householdPeopleCount)
    }

    class Creator : Parcelable.Creator<DemoLoadingArguments> {
        override fun createFromParcel(parcel: Parcel): DemoLoadingArguments =
            DemoLoadingArguments(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<DemoLoadingArguments?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DemoLoadingArguments> = Creator()
    }
}
