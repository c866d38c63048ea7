/*
 * Turns demo data into CostConsumptionData for an electricity contract. Cost figures come from the
 * predicted cost and the installment, chart data comes from the mapper's consumption converter,
 * and a data-recency level comes from the previous meter reading date. The class is a function
 * reference bound to a CostDataMapper, so invoke casts its receiver to reach that converter. A
 * missing predicted cost or billing period throws, and any other contract type throws
 * NotImplementedError.
 */
package app.costdata

import androidx.lifecycle.i0_2
import app.consumption3.EnergyConsumptionData
import app.contract3.ContractType
import app.demo2.DemoData
import app.util.proto.MeterReadingState
import billing.CostData
import billing.usage.CostConsumptionData
import billing.usage.DataRecency
import java.time.Duration
import java.time.LocalDate
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [CostDataMapper]'s `mapData`. */
class MapDataFunction(receiver: CostDataMapper) :
    FunctionReferenceImpl(
        1,
        receiver,
        CostDataMapper::class.java,
        "mapData",
        "mapData(Lcom/bravara/zuhauseplus/model/demo/DemoData;)Lcom/bravara/zuhauseplus/model/CostConsumptionData;",
        0
    ),
    (DemoData) -> Any? {

    override fun invoke(demoData: DemoData): CostConsumptionData {
        // The receiver is the CostDataMapper bound at construction; the cast gives access to its
        // consumptionConverter used below.
        with(this.receiver as CostDataMapper) {
            // A missing predicted cost stops the mapping with a RuntimeException before anything
            // else is built.
            val predictedCost = demoData.extrapolatedConsumptionAndCost.predictedCost
                ?: throw RuntimeException("Predicted cost is missing")
            // requireNotNull throws IllegalArgumentException when the installment has no billing
            // period; the period feeds both the chart data and the result.
            val billingPeriod = requireNotNull(demoData.installment.billingPeriod)

            val costData = with(predictedCost) {
                // A missing agreed total cost or refund counts as 0.0 euros. The evaluation is
                // i0_2.o applied to that refund and the predicted cost's high shortfall threshold.
                CostData(
                    agreedTotalCostEuro = demoData.installment.agreedTotalCost?.toEuros() ?: 0.0,
                    estimatedTotalCostEuro = totalCostInEuro,
                    estimatedRefundEuro = demoData.installment.refund?.toEuros() ?: 0.0,
                    estimatedCostEvaluation = i0_2.o(
                        demoData.installment.refund?.toEuros() ?: 0.0,
                        this.highShortfallThresholdInEuro
                    )
                )
            }

            // The converter combines the predicted monthly consumptions with the interpolated
            // monthly and daily consumptions for the billing period.
            val chartGroupedData = consumptionConverter.buildChartData(
                predictedMonthlyConsumptions = demoData.extrapolatedConsumptionAndCost.monthlyConsumptions,
                interpolatedMonthlyConsumptions = demoData.interpolatedConsumption.monthlyConsumptions,
                interpolatedDailyConsumptions = demoData.interpolatedConsumption.dailyConsumptions,
                billingCycle = billingPeriod
            )

            // Only ELECTRICITY builds a result; any other type throws after the cost and chart
            // data have already been computed.
            return when (demoData.contractType) {
                ContractType.ELECTRICITY -> {
                    // No earlier period is taken from the demo data, so previous consumption and
                    // change percent stay null.
                    val electricityCurrentData = predictedCost.let { dataOfCurrentPeriod ->
                        EnergyConsumptionData(
                            currentPeriodEstimatedConsumptionKwh = dataOfCurrentPeriod.totalConsumptionInKwh,
                            previousPeriodConsumptionKwh = null,
                            consumptionChangePercent = null,
                            monthlyConsumptions = chartGroupedData
                        )
                    }

                    // The latest meter reading state is fixed to PLAUSIBLE rather than taken from
                    // the demo data.
                    CostConsumptionData(
                        contractType = demoData.contractType,
                        billingPeriod = billingPeriod,
                        latestMeterReadingState = MeterReadingState.PLAUSIBLE,
                        costData = costData,
                        consumptionData = electricityCurrentData,
                        dataRecency = run {
                            // Both dates are taken at start of day, so the span is in whole days.
                            // A reading 45 days ago gives 45 and level 3, 10 days ago gives level
                            // 1, and a reading date after today gives a negative count and level
                            // 3.
                            val daysSincePreviousMeterReading =
                                Duration.between(
                                    demoData.previousMeterReadingDate.atStartOfDay(),
                                    LocalDate.now().atStartOfDay()
                                ).toDays().toInt()
                            // level 2: read today, level 3: outside 1..30 days, level 1: otherwise
                            when(daysSincePreviousMeterReading) {
                                // Zero must be matched before the range check, because 0 lies
                                // outside 1..30 and would otherwise get level 3.
                                0 -> DataRecency(
                                    daysSincePreviousMeterReading = daysSincePreviousMeterReading,
                                    level = 2
                                )
                                !in 1..30 -> DataRecency(
                                    daysSincePreviousMeterReading = daysSincePreviousMeterReading,
                                    level = 3
                                )
                                else -> DataRecency(
                                    daysSincePreviousMeterReading = daysSincePreviousMeterReading,
                                    level = 1
                                )
                            }
                        },
                    )
                }

                else -> throw NotImplementedError("Contract type ${demoData.contractType} not supported")
            }
        }
    }
}
