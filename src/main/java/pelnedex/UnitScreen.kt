/*
 * A screen-argument type with no fields that writes a single int marker to the parcel and reads it
 * back, creating a new instance each time.
 */
package pelnedex

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.SingletonScreenArguments

class UnitScreen : SingletonScreenArguments() {
	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		// Marker value only; the screen carries no data
		out.writeInt(1)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<UnitScreen> = object : Parcelable.Creator<UnitScreen> {
			override fun createFromParcel(parcel: Parcel): UnitScreen {
				// Consumes the marker so the parcel position matches what writeToParcel wrote.
				parcel.readInt()
				return UnitScreen()
			}

			override fun newArray(size: Int): Array<UnitScreen?> {
				return arrayOfNulls(size)
			}
		}
	}
}
