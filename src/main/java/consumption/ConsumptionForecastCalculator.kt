/*
 * Turns the predicted cost of the current period and the contract's billing history into
 * ConsumptionForecastData. Billing entries are sorted so that the last entry is the latest period
 * and the one before it is the previous period. The daily averages of the current and previous
 * periods give the change percent. Reading age and offline readings set the state fields, and gas
 * values fall back to the contract.
 */
package consumption

import app.contract3.ContractContainer
import app.meter.ReadingInfo
import billing.BillingData
import app.util.proto.MeterReadingState
import app.prognosis3.ContractCostData
import notification.AssignedNotification
import billing.usage.DatePeriod
import java.time.Duration

class ConsumptionForecastCalculator(
    private val repositories: ForecastDependencies,
    private val contract: ContractContainer,
    private val meterReadings: List<ReadingInfo>,
    private val consumptionNotification: AssignedNotification?
) : ((ContractCostData, List<BillingData>) -> ConsumptionForecastData) {
    override fun invoke(predictedCost: ContractCostData, billingData: List<BillingData>): ConsumptionForecastData {
        // The comparator orders by billing period end date, ascending, so the latest-ending period
        // comes last.
        val sortedBillingData = billingData.sortedWith(StartDateComparator())
        // On an empty list the index is -1, and getOrNull returns null instead of throwing.
        val previousPeriodBillingData = sortedBillingData.getOrNull(sortedBillingData.size - 1)
        val previousBillingPeriod = previousPeriodBillingData?.billingPeriod

        val totalConsumptionInKwh = predictedCost.totalConsumptionInKwh
        // Average consumption per day of the predicted period
        val currentPeriodDailyConsumptionKwh = totalConsumptionInKwh?.let {
            val range = DatePeriod(predictedCost.startDate, predictedCost.endDate).epochDayRange
            // The day count is inclusive. A period from the 1st to the 31st is 31 days, so 310 kWh
            // gives 10 kWh per day.
            it / (range.endInclusive - range.start + 1L)
        }

        // This is null when fewer than two entries exist, which leaves the previous daily value
        // and the change percent null.
        val second = sortedBillingData.getOrNull(sortedBillingData.size - 2)
        val previousPeriodRange = second?.billingPeriod
        val previousPeriod = previousPeriodRange?.let { DatePeriod(previousPeriodRange.start, previousPeriodRange.endInclusive) }
        // The total comes from the second-latest period if it is positive. Otherwise it comes from
        // the latest period's previous-period total. Zero or negative values count as absent, and
        // toInt drops fractions.
        val previousPeriodTotalConsumption = (previousPeriodRange?.totalConsumptionParsed?.value?.toInt()?.takeIf { it > 0 }
            ?: if (previousBillingPeriod != null) previousBillingPeriod.previousPeriodTotalConsumptionParsed?.value?.toInt()?.takeIf { it > 0 } else null)?.toDouble()
        // The day count always comes from the second-latest period, even when the total came from
        // the fallback.
        val previousPeriodDailyConsumptionKwh = if (previousPeriod == null || previousPeriodTotalConsumption == null) null else {
            val range = previousPeriod.epochDayRange
            previousPeriodTotalConsumption / (range.endInclusive - range.start + 1L)
        }

        // For example, 12 kWh per day now against 10 before gives (1.2 - 1) * 100 = 20 percent.
        val consumptionChangePercent = if (currentPeriodDailyConsumptionKwh == null || previousPeriodDailyConsumptionKwh == null) null else {
            (currentPeriodDailyConsumptionKwh / previousPeriodDailyConsumptionKwh - 1.0) * 100.0
        }

        val latestReading = repositories.lastRefreshedCalculator.latestMeterReading(meterReadings).get()
        val hasOfflineMeterReadings = repositories.offlineMeterReadingFetcher.countReadings(contract.contractNumber) > 0

        // Any offline reading overrides plausibility, so the state is OFFLINE even when the latest
        // reading is plausible.
        val latestMeterReadingState = when {
            hasOfflineMeterReadings -> MeterReadingState.OFFLINE
            latestReading.isPlausible -> MeterReadingState.PLAUSIBLE
            else -> MeterReadingState.IMPLAUSIBLE
        }

        val daysSinceLastMeterReading: Int = repositories.lastRefreshedCalculator.daysSinceLastMeterReading(meterReadings).get()
        // 1 marks data older than MAX_AGE, which the forecast tile shows as not current; 2 is current.
        val daysSinceLastDataRefresh = if (daysSinceLastMeterReading > ConsumptionDataAge.MAX_AGE.toDays()) 1 else 2

        // The boundary matches the flag above. A day count equal to MAX_AGE counts as current here
        // and gives 2 there.
        val dataAge = Duration.ofDays(daysSinceLastMeterReading.toLong()).let {
            ConsumptionDataAge(it, it <= ConsumptionDataAge.MAX_AGE)
        }

        return ConsumptionForecastData(
            contractType = contract.contractType,
            currentPeriodEstimatedConsumptionKwh = totalConsumptionInKwh,
            previousPeriodConsumptionKwh = previousPeriodTotalConsumption,
            consumptionChangePercent = consumptionChangePercent,
            viewElementState = daysSinceLastDataRefresh,
            latestMeterReadingState = latestMeterReadingState,
            dataAge = dataAge,
            gasCalorificValue = previousBillingPeriod?.averageGasCalorificValue ?: contract.gasCalorificValue,
            gasConditionNumber = previousBillingPeriod?.averageGasStateNumber ?: contract.gasStateNumber,
            gasConsumptionInCubicMetres = predictedCost.totalConsumptionInCubicMetres,
            notification = consumptionNotification
        )
    }
}
