/*
 * Makes a marker object with no fields of its own parcelable. Writing stores the single int 1, and
 * reading consumes that int and returns a fresh instance.
 */
package app.parcelable

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.SingletonScreenArguments

class SavedStateMarker : SingletonScreenArguments(), Parcelable {


	override fun describeContents()= 0


	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(1)
	}
	companion object {
		@JvmField val CREATOR: Parcelable.Creator<SavedStateMarker> = Creator()
	}

	class Creator : android.os.Parcelable.Creator<SavedStateMarker> {
		override fun createFromParcel(source: Parcel): SavedStateMarker {
			// Reading the int keeps the parcel position in step with the one value writeToParcel
			// wrote.
			source.readInt()
			return SavedStateMarker()
		}

		override fun newArray(size: Int)= arrayOfNulls<SavedStateMarker?>(size)
	}
}
