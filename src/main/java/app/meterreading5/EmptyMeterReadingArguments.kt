/*
 * Singleton arguments for adding a new reading. It carries no data. It writes a single int, and
 * its creator reads that int back, discards it and returns the same object.
 */
package app.meterreading5

import android.os.Parcel
import android.os.Parcelable

object EmptyMeterReadingArguments : AddMeterReadingArguments() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    private class EmptyMeterReadingArgumentsCreator : Parcelable.Creator<EmptyMeterReadingArguments> {
        override fun createFromParcel(source: Parcel): EmptyMeterReadingArguments {
            // Reads the int that writeToParcel wrote, so the parcel position stays in step with
            // the writer.
            source.readInt()
            return EmptyMeterReadingArguments
        }

        override fun newArray(size: Int): Array<EmptyMeterReadingArguments?> {
            return arrayOfNulls(size)
        }
    }

    @JvmField
    val CREATOR: Parcelable.Creator<EmptyMeterReadingArguments> = EmptyMeterReadingArgumentsCreator()
}
