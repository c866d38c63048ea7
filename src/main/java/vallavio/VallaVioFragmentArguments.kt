/*
 * Stateless parcelable arguments: writeToParcel stores one int, and the creator reads that int
 * before returning a new instance, so every instance restores identically.
 */
package vallavio

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.SingletonScreenArguments

class VallaVioFragmentArguments : SingletonScreenArguments() {

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VallaVioFragmentArguments> = ArgumentsCreator()
    }

    private class ArgumentsCreator : Parcelable.Creator<VallaVioFragmentArguments> {
        override fun createFromParcel(parcel: Parcel): VallaVioFragmentArguments {
            // Consumed only to keep the parcel position matched with writeToParcel.
            parcel.readInt()
            return VallaVioFragmentArguments()
        }

        override fun newArray(size: Int): Array<VallaVioFragmentArguments?> = arrayOfNulls(size)
    }
}
