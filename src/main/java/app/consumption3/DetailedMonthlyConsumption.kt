/*
 * Holds one month's consumption figures and converts them to and from an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must agree on one field order: the two months are
 * serialized first, then each nullable Double goes out as an int presence flag followed by the
 * value, with the two period dates serialized between the first and second Doubles. The energy and
 * gas data classes embed these records by calling both methods per list element.
 */
package app.consumption3

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import java.time.YearMonth

data class DetailedMonthlyConsumption(
    @JvmField
    val month: YearMonth,
    val referenceMonth: YearMonth?,

    @JvmField
    val interpolatedConsumption: Double?,
    @JvmField
    val interpolationPeriodStart: LocalDate?,
    @JvmField
    val interpolationPeriodEnd: LocalDate?,
    @JvmField
    val averageConsumption: Double?,
    @JvmField
    val estimatedConsumption: Double?,
    @JvmField
    val referenceConsumption: Double?,
    @JvmField
    val percentageIncrease: Double?
) : Parcelable {

    /**
     * The write order here is the wire format, and the energy and gas readers consume these
     * records inline, so reordering a field shifts everything read after it in their parcels.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(month)
        out.writeSerializable(referenceMonth)
        // Null is written as a lone 0; a value such as 12.5 is written as 1 followed by 12.5, so
        // the reader knows whether a double follows.
        if (interpolatedConsumption == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(interpolatedConsumption)
        }
        out.writeSerializable(interpolationPeriodStart)
        out.writeSerializable(interpolationPeriodEnd)
        if (averageConsumption == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(averageConsumption)
        }
        if (estimatedConsumption == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(estimatedConsumption)
        }
        if (referenceConsumption == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(referenceConsumption)
        }
        if (percentageIncrease == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(percentageIncrease)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
        Parcelable.Creator<DetailedMonthlyConsumption> {
        override fun createFromParcel(parcel: Parcel): DetailedMonthlyConsumption {
            // Arguments are read in exactly the order writeToParcel wrote them; the first cast is
            // non-nullable, so a parcel holding no month fails here instead of building a record.
            return DetailedMonthlyConsumption(
                parcel.readSerializable() as YearMonth,
                parcel.readSerializable() as YearMonth?,
                when (parcel.readInt()) {
                    // Only a flag of 0 means absent; any other int makes the reader consume a
                    // double.
                    0 -> null
                    else -> parcel.readDouble()
                },
                parcel.readSerializable() as LocalDate?,
                parcel.readSerializable() as LocalDate?,
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readDouble()
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readDouble()
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readDouble()
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readDouble()
                }
            )
        }

        /**
         * Arrays start filled with null; the platform populates them when unparcelling typed
         * arrays.
         */
        override fun newArray(size: Int): Array<DetailedMonthlyConsumption?> {
            return arrayOfNulls(size)
        }
    }
}
