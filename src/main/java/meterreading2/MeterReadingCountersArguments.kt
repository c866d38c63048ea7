/*
 * Carries a date, a list of MellaFen records and a scanned flag between screens by flattening them
 * into a Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order: the date, the record count, each record, then the flag.
 */
package meterreading2

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.ScreenArguments
import com.bravara.zuhauseplus.model.meter.MellaFen
import java.time.LocalDate

data class MeterReadingCountersArguments(
	val date: LocalDate,
	val counterRecords: List<MellaFen>,
	val valuesScanned: Boolean
) : ScreenArguments {

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		with(out) {
			writeSerializable(date)
			// The count goes first so the reader knows how many records to read back; an empty
			// list writes 0 and comes back as an empty list.
			writeInt(counterRecords.size)
			counterRecords.forEach { writeParcelable(it, flags) }
			// The Boolean travels as an int: 1 for true, 0 for false, and the reader treats any
			// nonzero value as true.
			writeInt(if (valuesScanned) 1 else 0)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MeterReadingCountersArguments> =
			object : Parcelable.Creator<MeterReadingCountersArguments> {
				// Records are gathered into a list with nullable elements and then cast to
				// List<MellaFen>; that cast is unchecked, hence the suppression.
				@Suppress("DEPRECATION", "UNCHECKED_CAST")
				override fun createFromParcel(parcel: Parcel): MeterReadingCountersArguments {
					return MeterReadingCountersArguments(
						date = parcel.readSerializable() as LocalDate,
						counterRecords = arrayListOf<MellaFen?>().apply {
							repeat(parcel.readInt()) {
								add(parcel.readParcelable(MeterReadingCountersArguments::class.java.classLoader))
							}
						} as List<MellaFen>,
						valuesScanned = parcel.readInt() != 0
					)
				}

				override fun newArray(size: Int): Array<MeterReadingCountersArguments?> {
					return arrayOfNulls(size)
				}
			}
	}
}
