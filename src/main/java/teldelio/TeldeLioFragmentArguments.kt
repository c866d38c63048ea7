/*
 * Parcelable arguments wrapping one RegistrationSession. Writing stores the session as a nested
 * parcelable. The creator reads it back with this class's class loader and asserts that it is
 * non-null.
 */
package teldelio

import android.os.Parcel
import android.os.Parcelable
import app.registration.model.RegistrationSession
import app.meterreading3.ScreenArguments

data class TeldeLioFragmentArguments(
        val session: RegistrationSession
) : ScreenArguments {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeParcelable(session, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeldeLioFragmentArguments> = ArgumentsCreator()
    }

    private class ArgumentsCreator : Parcelable.Creator<TeldeLioFragmentArguments> {

        /**
         * A parcel holding a null session throws NullPointerException here because of the non-null
         * assertion.
         */
        override fun createFromParcel(parcel: Parcel): TeldeLioFragmentArguments =
                TeldeLioFragmentArguments(
                        parcel.readParcelable<RegistrationSession>(TeldeLioFragmentArguments::class.java.classLoader)!!
                )

        override fun newArray(size: Int): Array<TeldeLioFragmentArguments?> =
                arrayOfNulls(size)
    }
}
