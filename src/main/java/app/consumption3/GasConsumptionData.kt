/*
 * Gas consumption snapshot that carries the calorific value, a condition number, an optional
 * volume in cubic metres and the monthly breakdown. It converts to and from an Android Parcel,
 * using the same order in both directions.
 */
package app.consumption3

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class GasConsumptionData(
    val gasCalorificValue: Double,
    val gasConditionNumber: Double,
    val gasConsumptionInCubicMetres: Double?,
    override val monthlyConsumptions: List<DetailedMonthlyConsumption>
) : ConsumptionData() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The two non-null doubles are written without flags, so the reader takes the first two
        // doubles unconditionally.
        out.writeDouble(gasCalorificValue)
        out.writeDouble(gasConditionNumber)
        // Optional volume uses a presence flag: 0 alone for null, 1 then the value.
        if (gasConsumptionInCubicMetres == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(gasConsumptionInCubicMetres)
        }
        // Size prefix followed by each record written inline; the reader loops that many times.
        out.writeInt(monthlyConsumptions.size)
        for (e in monthlyConsumptions) {
            e.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
        Parcelable.Creator<GasConsumptionData> {
        override fun createFromParcel(parcel: Parcel): GasConsumptionData {
            val gasCalorificValue = parcel.readDouble()
            val gasConditionNumber = parcel.readDouble()
            val gasConsumptionInCubicMetres = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readDouble()
            }
            // The count must match what was written, or later record reads consume misaligned
            // bytes.
            val count = parcel.readInt()
            val monthlyConsumptions = ArrayList<DetailedMonthlyConsumption>(count).apply {
                repeat(count) { add(DetailedMonthlyConsumption.CREATOR.createFromParcel(parcel)) }
            }
            return GasConsumptionData(
                gasCalorificValue,
                gasConditionNumber,
                gasConsumptionInCubicMetres,
                monthlyConsumptions
            )
        }

        override fun newArray(size: Int): Array<GasConsumptionData?> {
            return arrayOfNulls(size)
        }
    }
}
