/*
 * Parcelable arguments with no fields: writing emits one int and reading consumes one int, then
 * builds a fresh instance.
 */
package app.lifecycle

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.SingletonScreenArguments

class PrognosisCertaintyInfoArguments : SingletonScreenArguments() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrognosisCertaintyInfoArguments> = ArgumentsCreator()
    }

    override fun describeContents(): Int = 0

    class ArgumentsCreator : Parcelable.Creator<PrognosisCertaintyInfoArguments> {

        override fun createFromParcel(source: Parcel): PrognosisCertaintyInfoArguments {
            // Must read exactly the int that writeToParcel wrote, or values read after it from the
            // same parcel come out misaligned.
            source.readInt()
            return PrognosisCertaintyInfoArguments()
        }

        override fun newArray(size: Int): Array<PrognosisCertaintyInfoArguments?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No state to write, only a marker value
        parcel.writeInt(1)
    }

}
