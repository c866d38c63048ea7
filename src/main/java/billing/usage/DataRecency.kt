/*
 * Holds how many days old the data is, together with its AgeState, and parcels them as an int
 * followed by the state's enum name.
 */
package billing.usage

import android.os.Parcel
import android.os.Parcelable

public data class DataRecency(
    val ageDays: Int,
    val state: AgeState,
) : Parcelable {

    /** The same by the days since the previous meter reading and the level of its [AgeState]. */
    constructor(daysSincePreviousMeterReading: Int, level: Int) :
        this(daysSincePreviousMeterReading, AgeState.ofLevel(level))

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ageDays)
        dest.writeString(state.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DataRecency> {
        /**
         * Reads in write order; a null or unknown state name throws instead of falling back to a
         * default.
         */
        override fun createFromParcel(parcel: Parcel) = DataRecency(
            ageDays = parcel.readInt(),
            state = AgeState.valueOf(parcel.readString()!!),
        )

        override fun newArray(size: Int): Array<DataRecency?> = arrayOfNulls(size)
    }
}
