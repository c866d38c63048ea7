/*
 * Carries a contract number, a title and a message as three strings through a Parcel, written and
 * read in that order.
 */
package ralneren

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.ScreenArguments

data class RalneRenArguments(
	val contractNumber: String,
	val title: String,
	val message: String
) : ScreenArguments {

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		with(out) {
			writeString(contractNumber)
			writeString(title)
			writeString(message)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RalneRenArguments> =
			object : Parcelable.Creator<RalneRenArguments> {
				// Each string is read with !!, so a null read back throws instead of producing an
				// object; the order must match writeToParcel.
				override fun createFromParcel(parcel: Parcel): RalneRenArguments {
					return RalneRenArguments(
						contractNumber = parcel.readString()!!,
						title = parcel.readString()!!,
						message = parcel.readString()!!
					)
				}

				override fun newArray(size: Int): Array<RalneRenArguments?> {
					return arrayOfNulls(size)
				}
			}
	}
}
