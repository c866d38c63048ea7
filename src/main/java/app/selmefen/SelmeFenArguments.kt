/*
 * Screen arguments that hold the instant from which another resend is allowed, with hand-written
 * Parcelable support. writeToParcel stores the Instant as a Serializable, and the creator reads it
 * back with a cast, so both sides must keep this single field in step.
 */
package app.selmefen

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.ScreenArguments
import java.time.Instant

data class SelmeFenArguments(val nextResendPossibleAt: Instant) : ScreenArguments {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelmeFenArguments> = SelmeFenArgumentsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeSerializable(nextResendPossibleAt)
    }

    class SelmeFenArgumentsCreator : Parcelable.Creator<SelmeFenArguments> {
        override fun createFromParcel(parcel: Parcel): SelmeFenArguments {
            return SelmeFenArguments(parcel.readSerializable() as Instant)
        }

        override fun newArray(i: Int): Array<SelmeFenArguments?> {
            return arrayOfNulls(i)
        }
    }
}
