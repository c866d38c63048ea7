/*
 * Models an inclusive span of calendar days that can be checked as a range, walked day by day and
 * parcelled. Reversed bounds are rejected when the object is built.
 */
package billing.usage

import android.os.Parcel
import android.os.Parcelable
import json.LocalDateRangeIterator
import java.time.LocalDate

data class DatePeriod(
    override val start: LocalDate,
    override val endInclusive: LocalDate,
) : ClosedRange<LocalDate>,
    Iterable<LocalDate>,
    Parcelable {
    /**
     * Both ends count, so epoch days 10 to 12 give 10..12, which is three days.
     */
    val epochDayRange = start.toEpochDay()..endInclusive.toEpochDay()

    val startInclusive: LocalDate
        get() = start

    val end: LocalDate
        get() = endInclusive

    init {
        // Equal bounds make a one-day period; a reversed pair throws IllegalArgumentException, and
        // so does one read back from a parcel.
        require(start <= endInclusive)
    }

    override fun iterator(): Iterator<LocalDate> = LocalDateRangeIterator(start, endInclusive)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(start)
        dest.writeSerializable(endInclusive)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DatePeriod> {
        override fun createFromParcel(parcel: Parcel) = DatePeriod(
            parcel.readSerializable() as LocalDate,
            parcel.readSerializable() as LocalDate,
        )

        override fun newArray(size: Int): Array<DatePeriod?> = arrayOfNulls(size)
    }
}
