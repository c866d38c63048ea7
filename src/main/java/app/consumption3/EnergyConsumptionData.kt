/*
 * Summarises energy consumption for a current and a previous period, with the change and a monthly
 * breakdown, and serialises it through an Android Parcel. The three nullable Doubles use the same
 * 0/1 presence flag scheme as DetailedMonthlyConsumption, and the list follows as a count plus
 * each record written inline.
 */
package app.consumption3

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class EnergyConsumptionData(
    val currentPeriodEstimatedConsumptionKwh: Double?,
    val previousPeriodConsumptionKwh: Double?,
    val consumptionChangePercent: Double?,
    override val monthlyConsumptions: List<DetailedMonthlyConsumption>
) : ConsumptionData() {

    /**
     * Writes the three optional totals first, then the monthly list; createFromParcel reads them
     * back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (currentPeriodEstimatedConsumptionKwh == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(currentPeriodEstimatedConsumptionKwh)
        }
        if (previousPeriodConsumptionKwh == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(previousPeriodConsumptionKwh)
        }
        if (consumptionChangePercent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(consumptionChangePercent)
        }
        // The size prefix tells the reader how many inline records to decode; an empty list writes
        // just 0.
        out.writeInt(monthlyConsumptions.size)
        // Each element writes itself directly rather than as a tagged Parcelable, so no class name
        // is stored and the reader must know the element type.
        for (e in monthlyConsumptions) {
            e.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
        Parcelable.Creator<EnergyConsumptionData> {
        override fun createFromParcel(parcel: Parcel): EnergyConsumptionData {
            val currentPeriodEstimatedConsumptionKwh = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readDouble()
            }
            val previousPeriodConsumptionKwh = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readDouble()
            }
            val consumptionChangePercent = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readDouble()
            }
            // Count written by writeToParcel; with 3, three DetailedMonthlyConsumption records are
            // read back to back.
            val count = parcel.readInt()
            // Presizing to count avoids regrowth, and each record is decoded straight from the
            // shared parcel position.
            val detailedMonthlyConsumptions = ArrayList<DetailedMonthlyConsumption>(count).apply {
                repeat(count) { add(DetailedMonthlyConsumption.CREATOR.createFromParcel(parcel)) }
            }
            return EnergyConsumptionData(
                currentPeriodEstimatedConsumptionKwh,
                previousPeriodConsumptionKwh,
                consumptionChangePercent,
                detailedMonthlyConsumptions
            )
        }

        override fun newArray(size: Int): Array<EnergyConsumptionData?> {
            return arrayOfNulls(size)
        }
    }
}
