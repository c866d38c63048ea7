/*
 * Parcelable screen-argument type with no fields of its own: writeToParcel puts one int in the
 * parcel and the creator reads it back, so each instance restores as a fresh, empty screen.
 */
package app.login.mainloginmethod

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.SingletonScreenArguments

class MainLoginMethodScreen : SingletonScreenArguments() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = MainLoginMethodScreenCreator()
    }

    class MainLoginMethodScreenCreator : Parcelable.Creator<MainLoginMethodScreen> {
        override fun createFromParcel(parcel: Parcel): MainLoginMethodScreen {
            // Reads the int that writeToParcel wrote so the parcel position stays in step; its
            // value is not checked.
            parcel.readInt()
            return MainLoginMethodScreen()
        }

        override fun newArray(size: Int) = arrayOfNulls<MainLoginMethodScreen>(size)
    }
}
