/*
 * Parcels screen arguments that hold no data: nothing is written, and reading back builds a new
 * instance.
 */
package app.portalswitch

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.SingletonScreenArguments

/**
 * The arguments of the portal switch screen: it carries none.
 */
class PortalSwitchArguments : SingletonScreenArguments() {
    override fun describeContents() = 0

    /**
     * Writes nothing, so createFromParcel must read nothing; any added field must be written here
     * and read there in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PortalSwitchArguments> = object : Parcelable.Creator<PortalSwitchArguments> {
            override fun createFromParcel(parcel: Parcel) = PortalSwitchArguments()

            override fun newArray(size: Int) = arrayOfNulls<PortalSwitchArguments>(size)
        }
    }
}
