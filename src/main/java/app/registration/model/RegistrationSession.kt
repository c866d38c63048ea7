package app.registration.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Data container for a session while we are registering a new user.
 *
 * @param registrationCode The registration code
 * @param secretType The type of the secret which is asked, e.g. IBAN
 * @param secretString The string representation of the secret which is asked, e.g. for the secret type IBAN: "DE491234...."
 * @param gpNumber The GP number
 * @param communicationChannels A list of the communication channels for this user
 */
data class RegistrationSession(val registrationCode: String,
                               val secretType: SecretType,
                               val secretString: String,
                               val gpNumber: String,
                               val communicationChannels: List<CommunicationChannel>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(registrationCode)
        // Stored by name; valueOf throws on read if no constant matches.
        out.writeString(secretType.name)
        out.writeString(secretString)
        out.writeString(gpNumber)
        // The count goes first so the reader knows how many channels follow; an empty list writes
        // only 0.
        out.writeInt(communicationChannels.size)

        communicationChannels.forEach { out.writeSerializable(it) }
    }

    class RegistrationSessionCreator : Parcelable.Creator<RegistrationSession> {
        override fun createFromParcel(parcel: Parcel): RegistrationSession {
            // Reads must follow the exact order writeToParcel used, or later fields are misread.
            val registrationCode = parcel.readString()
            val secretType = SecretType.valueOf(parcel.readString()!!)
            val secretString = parcel.readString()
            val gpNumber = parcel.readString()
            val channelsSize = parcel.readInt()

            val channels: ArrayList<CommunicationChannel> = ArrayList(channelsSize)

            for (i in 0 until channelsSize) {
                channels.add(parcel.readSerializable() as CommunicationChannel)
            }

            // A null string read back throws here.
            return RegistrationSession(registrationCode!!, secretType, secretString!!, gpNumber!!, channels)
        }

        override fun newArray(size: Int): Array<RegistrationSession?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * Android finds the creator through this static field, which JvmField exposes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationSession> = RegistrationSessionCreator()
    }
}
