/*
 * Parcelable arguments with no state of their own: writing stores a single int, and reading
 * consumes it before returning a fresh instance.
 */
package personalmenu

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.SingletonScreenArguments

class PersonalMenuFragmentArguments : SingletonScreenArguments() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The int carries no data; createFromParcel reads it back so the parcel position stays
        // matched with this write.
        out.writeInt(1)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalMenuFragmentArguments> = ArgumentsCreator()
    }

    private class ArgumentsCreator : Parcelable.Creator<PersonalMenuFragmentArguments> {
        override fun createFromParcel(parcel: Parcel): PersonalMenuFragmentArguments {
            parcel.readInt()
            return PersonalMenuFragmentArguments()
        }

        override fun newArray(size: Int): Array<PersonalMenuFragmentArguments?> = arrayOfNulls(size)
    }
}
