/*
 * Carries the dates, consumption values, cost forecast and flags for the prognosis steps screen,
 * and moves them through an Android Parcel. writeToParcel writes every field in declaration order,
 * and CREATOR.createFromParcel reads them back in that same order, so the two lists must stay
 * aligned field for field. Enums and trend values travel as strings, booleans as 0/1 ints, and the
 * one nullable Parcelable field sits behind a presence flag.
 */
package injection

import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.q_2
import androidx.lifecycle.i0_2
import consumption.ConsumptionTrend
import contracts.ContractTypeValue
import app.meterreading3.ScreenArguments
import billing.usage.DatePeriod
import java.time.LocalDate
import app.consumption4.CompatUtils as MeasurementParcels
import parceling.ParcelHelpers
import trend.CostTrends
import unit.Energy
import unit.Money

/**
 * equals, hashCode and copy cover all nineteen constructor properties, while toString is replaced
 * below.
 */
data class PrognosisStepsArguments(
        val contractType: ContractTypeValue,
        val billingPeriod: DatePeriod,
        val thirdLatestMeterReadingDate: LocalDate?,
        val secondLatestMeterReadingDate : LocalDate,
        val latestMeterReadingDate : LocalDate,
        val allowedToShowConsumptionValues: Boolean,
        val previousTotalConsumption: Energy?,
        val previousMonthlyConsumption: Energy?,
        val currentTotalConsumption: Energy,
        val currentMonthlyConsumption: Energy,
        val monthlyConsumptionChange: ConsumptionTrend?,
        val agreedTotalCost: Money,
        val forecastedTotalCost: Money,
        val forecastedRefund: Money,
        val forecastedCostTrend: Int,
        val forecastCertainty: Int,
        val welvaVioForecastHintVisible: Boolean,
        val installmentChangeRecommended: Boolean,
        val energyMarketCurrentlyInsecure: Boolean

): ScreenArguments {

    // Trend and certainty are kept as ints, so their names are printed through the helpers.
    override fun toString(): String =
            "PrognosisStepsArguments(contractType=" + contractType + ", billingPeriod=" + billingPeriod +
                    ", thirdLatestMeterReadingDate=" + thirdLatestMeterReadingDate +
                    ", secondLatestMeterReadingDate=" + secondLatestMeterReadingDate +
                    ", latestMeterReadingDate=" + latestMeterReadingDate +
                    ", allowedToShowConsumptionValues=" + allowedToShowConsumptionValues +
                    ", previousTotalConsumption=" + previousTotalConsumption +
                    ", previousMonthlyConsumption=" + previousMonthlyConsumption +
                    ", currentTotalConsumption=" + currentTotalConsumption +
                    ", currentMonthlyConsumption=" + currentMonthlyConsumption +
                    ", monthlyConsumptionChange=" + monthlyConsumptionChange +
                    ", agreedTotalCost=" + agreedTotalCost +
                    ", forecastedTotalCost=" + forecastedTotalCost +
                    ", forecastedRefund=" + forecastedRefund +
                    ", forecastedCostTrend=" + CostTrends.trendToString(forecastedCostTrend) +
                    ", forecastCertainty=" + q_2.o(forecastCertainty) +
                    ", welvaVioForecastHintVisible=" + welvaVioForecastHintVisible +
                    ", installmentChangeRecommended=" + installmentChangeRecommended +
                    ", energyMarketCurrentlyInsecure=" + energyMarketCurrentlyInsecure + ")"

    /**
     * Returns 0 because no field is written as a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * A Parcel has no field names and is read strictly by position. Adding, removing or reordering
     * a write here needs the same change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by its name. On read, a missing string fails the !! check and an
        // unknown name makes valueOf throw.
        dest.writeString(contractType.name)
        ParcelHelpers.writeDatePeriod(billingPeriod, dest)
        // writeSerializable accepts null, which is how this optional date and the two optional
        // Energy values below are carried.
        dest.writeSerializable(thirdLatestMeterReadingDate)
        i0_2.F0(secondLatestMeterReadingDate, dest)
        i0_2.F0(latestMeterReadingDate, dest)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true. For
        // example, true writes 1, which reads back as 1 != 0, which is true.
        dest.writeInt(if (allowedToShowConsumptionValues) 1 else 0)
        dest.writeSerializable(previousTotalConsumption)
        dest.writeSerializable(previousMonthlyConsumption)
        MeasurementParcels.writeMeasurement(currentTotalConsumption, dest)
        MeasurementParcels.writeMeasurement(currentMonthlyConsumption, dest)
        // A presence flag comes before the nested trend. For null, only the int 0 is written, so
        // the reader sees 0, skips ConsumptionTrend.CREATOR and moves on to agreedTotalCost.
        if (monthlyConsumptionChange == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            monthlyConsumptionChange.writeToParcel(dest, flags)
        }
        ParcelHelpers.writeMoney(agreedTotalCost, dest)
        ParcelHelpers.writeMoney(forecastedTotalCost, dest)
        ParcelHelpers.writeMoney(forecastedRefund, dest)
        // The trend int is stored as the string from CostTrends.trendName and rebuilt with
        // CostTrends.trendFromName. The round trip holds only while those two agree on every trend
        // value.
        dest.writeString(CostTrends.trendName(forecastedCostTrend))
        dest.writeString(q_2.m(forecastCertainty))
        dest.writeInt(if (welvaVioForecastHintVisible) 1 else 0)
        dest.writeInt(if (installmentChangeRecommended) 1 else 0)
        dest.writeInt(if (energyMarketCurrentlyInsecure) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PrognosisStepsArguments> {

            // Each named argument consumes the next slot of the parcel, in exactly the order
            // writeToParcel wrote them.
            override fun createFromParcel(source: Parcel): PrognosisStepsArguments = PrognosisStepsArguments(
                    contractType = ContractTypeValue.valueOf(source.readString()!!),
                    billingPeriod = ParcelHelpers.readDatePeriod(source),
                    thirdLatestMeterReadingDate = source.readSerializable() as LocalDate?,
                    secondLatestMeterReadingDate = i0_2.v(source),
                    latestMeterReadingDate = i0_2.v(source),
                    allowedToShowConsumptionValues = source.readInt() != 0,
                    previousTotalConsumption = source.readSerializable() as Energy?,
                    previousMonthlyConsumption = source.readSerializable() as Energy?,
                    currentTotalConsumption = MeasurementParcels.readMeasurement(source),
                    currentMonthlyConsumption = MeasurementParcels.readMeasurement(source),
                    monthlyConsumptionChange = if (source.readInt() == 0) {
                        null
                    } else {
                        // This runs only when the presence flag just read was non-zero.
                        ConsumptionTrend.CREATOR.createFromParcel(source)
                    },
                    agreedTotalCost = ParcelHelpers.readMoney(source),
                    forecastedTotalCost = ParcelHelpers.readMoney(source),
                    forecastedRefund = ParcelHelpers.readMoney(source),
                    forecastedCostTrend = CostTrends.trendFromName(source.readString()),
                    forecastCertainty = q_2.r(source.readString()),
                    welvaVioForecastHintVisible = source.readInt() != 0,
                    installmentChangeRecommended = source.readInt() != 0,
                    energyMarketCurrentlyInsecure = source.readInt() != 0
            )

            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<PrognosisStepsArguments?> = arrayOfNulls(size)
        }
    }
}
