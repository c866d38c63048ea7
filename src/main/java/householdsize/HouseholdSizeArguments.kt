/*
 * Argument object with no fields for the household size screen. Its parcel form is a single int
 * that is read back and discarded, so every round trip yields a fresh, equivalent empty instance.
 */
package householdsize

import android.os.Parcel
import android.os.Parcelable

import app.meterreading3.SingletonScreenArguments

class HouseholdSizeArguments : SingletonScreenArguments() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Placeholder value; this class carries no state.
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<HouseholdSizeArguments> {
        override fun newArray(size: Int): Array<HouseholdSizeArguments?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): HouseholdSizeArguments {
            // Consumes the int from writeToParcel so the parcel position stays aligned for
            // whatever is read next.
            parcel.readInt()
            return HouseholdSizeArguments()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HouseholdSizeArguments> = Creator()
    }
}
