/*
 * Holds one contract's forecast snapshot and checks on construction that meter reading dates
 * strictly increase and that consumptions and the agreed and forecast costs are positive. Equality
 * comes from the data class, while hashCode and toString are written by hand; the hash combines
 * all nineteen properties, and toString shows the int trend through ConsumptionChange.trendName.
 */
package app.prognosis3

import androidx.appcompat.widget.q_2
import androidx.recyclerview.widget.g_2
import app.consumption3.ConsumptionChange
import app.contract3.ContractType
import billing.usage.DatePeriod
import java.time.LocalDate
import unit.Energy
import unit.Money

/**
 * Register of all predicted data for a contract
 *
 * @property thirdLatestMeterReadingDate Date of third most recent meter reading
 * @property secondLatestMeterReadingDate Date of second most recent meter reading
 * @property latestMeterReadingDate Date of most recent meter reading
 *
 * @property forecastedCostTrend Enum value kept as an int; ConsumptionChange.trendName supplies its name
 */
data class PrognosisData(
    val contractType: ContractType,
    val billingPeriod: DatePeriod,
    val thirdLatestMeterReadingDate: LocalDate?,
    val secondLatestMeterReadingDate: LocalDate,
    val latestMeterReadingDate: LocalDate,
    val allowedToShowConsumptionValues: Boolean,
    val previousTotalConsumption: Energy?,
    val previousMonthlyConsumption: Energy?,
    val currentTotalConsumption: Energy,
    val currentMonthlyConsumption: Energy,
    val monthlyConsumptionChange: ConsumptionChange?,
    val agreedTotalCost: Money,
    val forecastedTotalCost: Money,
    val forecastedRefund: Money,
    val forecastedCostTrend: Int,
    val forecastCertainty: ForecastCertainty,
    val welvaVioForecastHintVisible: Boolean,
    val installmentChangeRecommended: Boolean,
    val energyMarketCurrentlyInsecure: Boolean
) {
    /**
     * A failed check throws IllegalArgumentException from require, so no instance exists with
     * readings out of order or with non-positive required amounts; forecastedRefund and
     * forecastedCostTrend are never checked.
     */
    init {
        // The third reading is optional, but when present it must fall strictly before the second,
        // so a third and second reading on the same day are rejected.
        require(thirdLatestMeterReadingDate == null || thirdLatestMeterReadingDate < secondLatestMeterReadingDate)
        require(secondLatestMeterReadingDate < latestMeterReadingDate)
        // A null previous figure passes; only a present one must be positive.
        require(previousTotalConsumption == null || previousTotalConsumption.isPositive)
        require(previousMonthlyConsumption == null || previousMonthlyConsumption.isPositive)
        require(currentTotalConsumption.isPositive)
        require(currentMonthlyConsumption.isPositive)
        require(agreedTotalCost.isPositive)
        require(forecastedTotalCost.isPositive)
    }

    /**
     * Accumulates properties in declaration order, adding each to the running value and then
     * multiplying by 31; nulls add 0 and the four booleans add 1 or 0, so flipping only
     * installmentChangeRecommended shifts the result by 31. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = contractType.hashCode() * 31
        result = (billingPeriod.hashCode() + result) * 31
        result = (result + (thirdLatestMeterReadingDate?.hashCode() ?: 0)) * 31
        result = q_2.b(secondLatestMeterReadingDate, result, 31)
        result = q_2.b(latestMeterReadingDate, result, 31)
        result = (result + if (allowedToShowConsumptionValues) 1 else 0) * 31
        result = (result + (previousTotalConsumption?.hashCode() ?: 0)) * 31
        result = (result + (previousMonthlyConsumption?.hashCode() ?: 0)) * 31
        result = (currentTotalConsumption.hashCode() + result) * 31
        result = (currentMonthlyConsumption.hashCode() + result) * 31
        result = (result + (monthlyConsumptionChange?.hashCode() ?: 0)) * 31
        result = g_2.c(agreedTotalCost, result, 31)
        result = g_2.c(forecastedTotalCost, result, 31)
        result = g_2.c(forecastedRefund, result, 31)
        result = q_2.a(forecastedCostTrend, result, 31)
        result = (forecastCertainty.hashCode() + result) * 31
        result = (result + if (welvaVioForecastHintVisible) 1 else 0) * 31
        result = (result + if (installmentChangeRecommended) 1 else 0) * 31
        // The last property is added without a final multiplication.
        return result + if (energyMarketCurrentlyInsecure) 1 else 0
    }

    /**
     * forecastedCostTrend is printed through ConsumptionChange.trendName rather than as its raw
     * int. Every other field uses its own toString.
     */
    override fun toString(): String {
        // Fields appear in declaration order; because equals is generated but this method and
        // hashCode are written by hand, a new constructor property must be added here and in
        // hashCode by hand, and in the init checks if it needs one.
        return "PrognosisData(contractType=$contractType, billingPeriod=$billingPeriod, " +
                "thirdLatestMeterReadingDate=$thirdLatestMeterReadingDate, " +
                "secondLatestMeterReadingDate=$secondLatestMeterReadingDate, " +
                "latestMeterReadingDate=$latestMeterReadingDate, " +
                "allowedToShowConsumptionValues=$allowedToShowConsumptionValues, " +
                "previousTotalConsumption=$previousTotalConsumption, " +
                "previousMonthlyConsumption=$previousMonthlyConsumption, " +
                "currentTotalConsumption=$currentTotalConsumption, " +
                "currentMonthlyConsumption=$currentMonthlyConsumption, " +
                "monthlyConsumptionChange=$monthlyConsumptionChange, " +
                "agreedTotalCost=$agreedTotalCost, " +
                "forecastedTotalCost=$forecastedTotalCost, " +
                "forecastedRefund=$forecastedRefund, " +
                "forecastedCostTrend=${ConsumptionChange.trendName(forecastedCostTrend)}, " +
                "forecastCertainty=$forecastCertainty, " +
                "welvaVioForecastHintVisible=$welvaVioForecastHintVisible, " +
                "installmentChangeRecommended=$installmentChangeRecommended, " +
                "energyMarketCurrentlyInsecure=$energyMarketCurrentlyInsecure)"
    }
}
