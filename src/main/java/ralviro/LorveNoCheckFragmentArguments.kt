/*
 * Wraps a SecretTypeInformation as screen arguments and makes it Parcelable by writing and reading
 * it as one Serializable value through a hand-written CREATOR.
 */
package ralviro

import android.os.Parcel
import android.os.Parcelable
import app.registration.model.SecretTypeInformation
import app.meterreading3.ScreenArguments

/**
 * Parcel layout is a single serializable. LorveNoCheckScreen writes and reads these
 * arguments directly, so it depends on this layout.
 */
data class LorveNoCheckFragmentArguments(val secretTypeInformation: SecretTypeInformation) :
    ScreenArguments, Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeSerializable(secretTypeInformation)
            }

        override fun describeContents(): Int {
                return 0
            }

        companion object {
                @Suppress("unused")
        @JvmField
                val CREATOR: Parcelable.Creator<LorveNoCheckFragmentArguments> = ArgumentsCreator()
            }

        private class ArgumentsCreator : Parcelable.Creator<LorveNoCheckFragmentArguments> {
                /**
                 * Reads back the single Serializable written by writeToParcel. The cast throws if
                 * that value is null or of another type.
                 */
                override fun createFromParcel(parcel: Parcel): LorveNoCheckFragmentArguments {
                        return LorveNoCheckFragmentArguments(
                                secretTypeInformation = parcel.readSerializable() as SecretTypeInformation
                            )
                    }

                override fun newArray(size: Int): Array<LorveNoCheckFragmentArguments?> {
                        return arrayOfNulls(size)
                    }
            }
    }
