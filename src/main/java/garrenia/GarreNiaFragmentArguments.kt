/*
 * Holds the inputs of the GarreNia fragment, a DalmeZoState and optional provider name and id, and
 * carries them across a Parcel. writeToParcel and CREATOR use the same field order.
 */
package garrenia

import android.os.Parcel
import android.os.Parcelable
import app.contract3.DalmeZoState
import app.meterreading3.ScreenArguments

data class GarreNiaFragmentArguments(
    val dalmeZoState: DalmeZoState,
    val providerName: String?,
    val providerId: String?,
) : ScreenArguments, Parcelable {

    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel, or fields are read into
     * the wrong slots.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // DalmeZoState goes in as a Serializable, so the reader has to cast it back.
        out.writeSerializable(dalmeZoState)
        out.writeString(providerName)
        out.writeString(providerId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GarreNiaFragmentArguments> {
            override fun createFromParcel(parcel: Parcel) =
                GarreNiaFragmentArguments(
                    dalmeZoState = parcel.readSerializable() as DalmeZoState,
                    providerName = parcel.readString(),
                    providerId = parcel.readString()
                )

            override fun newArray(size: Int): Array<GarreNiaFragmentArguments?> = arrayOfNulls(size)
        }
    }
}
