/*
 * Screen arguments that carry one LocalMeterReading through a Parcel: writeToParcel stores it as a
 * nested parcelable, and the companion CREATOR reads it back using this class's class loader.
 */
package app.meterreadings.counterrecords

import android.os.Parcel
import android.os.Parcelable
import app.meter.LocalMeterReading
import app.meterreading3.ScreenArguments

data class CounterRecordsFragmentArguments(val meterReading: LocalMeterReading) : ScreenArguments {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(meterReading, flags)
    }

    companion object CREATOR : Parcelable.Creator<CounterRecordsFragmentArguments> {
        override fun createFromParcel(parcel: Parcel): CounterRecordsFragmentArguments {
            val reading = parcel.readParcelable<LocalMeterReading>(CounterRecordsFragmentArguments::class.java.classLoader)
            // If the read yields null, for example from a parcel that writeToParcel did not write,
            // this throws instead of building arguments without a reading.
            return CounterRecordsFragmentArguments(reading!!)
        }

        override fun newArray(size: Int): Array<CounterRecordsFragmentArguments?> = arrayOfNulls(size)
    }
}
