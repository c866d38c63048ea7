/*
 * Parcelable arguments that hold no state but still write one int, which the creator reads back
 * and discards before building a new instance. PersonalDrawerScreen parcels itself through these
 * methods, so that layout is the whole parcel content for both types.
 */
package app.navigation2

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.SingletonScreenArguments

class PersonalDrawerArguments : SingletonScreenArguments() {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Placeholder value; these arguments carry no state
        out.writeInt(1)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PersonalDrawerArguments> = ArgumentsCreator()
    }

    class ArgumentsCreator : Parcelable.Creator<PersonalDrawerArguments> {
        override fun createFromParcel(parcel: Parcel): PersonalDrawerArguments {
            // Reads the int even though it is unused, so the parcel position matches the one int
            // that writeToParcel wrote.
            parcel.readInt()
            return PersonalDrawerArguments()
        }

        override fun newArray(size: Int): Array<PersonalDrawerArguments?> {
            return arrayOfNulls(size)
        }
    }
}
