package app.galrarel.screen

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.SingletonScreenArguments

class GalraRelArguments : SingletonScreenArguments(), Parcelable {

    override fun describeContents() = 0

    /**
     * Writes a single int that createFromParcel reads and discards. Both sides must stay in step,
     * since GalraRelScreen's parcel holds only this.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: android.os.Parcelable.Creator<GalraRelArguments> =
            object : Parcelable.Creator<GalraRelArguments> {
                override fun createFromParcel(parcel: Parcel): GalraRelArguments {
                    parcel.readInt()
                    return GalraRelArguments()
                }

                override fun newArray(size: Int): Array<GalraRelArguments?> = arrayOfNulls(size)
            }
    }
}
