/*
 * Turns a loaded forecast and its installment information into a ProceedWithPrognosis result,
 * using the meter readings given at construction, which the caller sorts newest first. With
 * exactly two readings, only the latest period's consumption is filled in, and the cost trend is
 * classified with the forecast's threshold. With more readings, the first three give two periods
 * and a consumption change between them, and the cost trend is classified without a threshold.
 * Both branches end in prognosisData, which maps every value onto PrognosisData.
 */
package app.prognosis

import app.consumption3.ConsumptionChange
import app.contract3.ContractContainer
import app.core.result.Pair2
import app.meter.MeterReading
import app.prognosis3.ForecastCertainty
import app.prognosis3.ForecastResult
import app.prognosis3.PrognosisData
import app.contract3.ContractType
import billing.InstallmentInformation
import billing.usage.DatePeriod
import java.time.LocalDate
import unit.Energy
import unit.Money
import unit.Percentage

/**
 * Builds PrognosisData from a forecast and installment pair plus two or three meter readings.
 * welvaVioApplicable comes from the caller, while welvaVioAvailable is recomputed from the clock.
 */
class BuildPrognosisFunction(private val installments: List<MeterReading>,
                             private val prognosis: PrognosisCalculator,
                             private val tariff: ContractContainer,
                             private val welvaVioApplicable: Boolean) : Function1<Pair2<ForecastResult, InstallmentInformation>, PrognosisCalculator.PrognosisResult> {

    /**
     * Each required value is read with checkNotNull, so a missing forecast cost, reading figure,
     * agreed cost or refund throws IllegalStateException. Inside the Single.map of
     * CalculatePrognosisFunction, that becomes an error of the Single, not an UnknownError result.
     */
    override fun invoke(it: Pair2<ForecastResult, InstallmentInformation>): PrognosisCalculator.PrognosisResult {

        val consumptionAndCost = it.first
        val installmentInformation = it.second
        val tariff = tariff

        // Any size other than two takes the else branch, which indexes up to 2 and so needs at
        // least three readings; readings past the third are ignored. Fewer than two never reach
        // this point from CalculatePrognosisFunction, which returns Idle first.
        val prognosisData = if (installments.size == 2) {
            // Index 1 is the older of the two readings and supplies only a date; index 0, the
            // latest, supplies the consumption figures.
            val currentInstallment = installments[1]
            val lastInstallment = installments[0]
            val predictedCost = checkNotNull(consumptionAndCost.predictedCost)

            // A forecast without its own threshold falls back to Percentage(5.0).
            val consumptionTrendConstantThreshold = predictedCost.consumptionTrendConstantThreshold
                ?: PrognosisCalculator.DEFAULT_CONSUMPTION_TREND_THRESHOLD

            // The latest period's figures become the current totals, while the previous totals
            // stay null because no earlier period exists here.
            val absoluteIncreaseFromLastInstallment =
                    Energy(checkNotNull(lastInstallment.absoluteIncreaseInKwh).toDouble())
            val monthlyAverage =
                    Energy(checkNotNull(lastInstallment.averageMonthlyConsumption).toDouble())
            // Agreed cost, forecast and refund are rounded first, so the deviation below is
            // computed from the same rounded amounts that are stored.
            val monthlyInstallment =
                    checkNotNull(installmentInformation.agreedTotalCost).rounded()

            val predictedTotalCostInEuro =
                    Money.fromEuros(predictedCost.totalCostInEuro).rounded()
            val refund =
                    checkNotNull(installmentInformation.refund).rounded()

            // Relative difference between agreed installment total and forecast total. With a
            // threshold it yields 2 when small enough, else 1 for a positive and 3 for any other
            // deviation.
            val deviationFromInstallment = Percentage.ofMoneyChange(monthlyInstallment, predictedTotalCostInEuro)
            val monthlyConsumptionTrend = PrognosisCalculator.classifyConsumptionTrend(
                absoluteCostDeviation = deviationFromInstallment,
                consumptionTrendConstantThreshold = consumptionTrendConstantThreshold
            )
            // thisInstallmentDate and consumptionChange stay null because two readings give only
            // one period. welvaVioAvailable is evaluated here, so it follows the calculator's
            // clock when the function runs, not when it was built.
            prognosisData(
                tariffType = tariff.contractType,
                billingPeriod = tariff.billingPeriod,
                thisInstallmentDate = null,
                lastInstallmentDate = currentInstallment.date,
                initialInstallmentDate = lastInstallment.date,
                isElectricity = PrognosisCalculator.isElectricity(tariff),
                twelveMonthsAbsoluteConsumption = null,
                twelveMonthsAverageMonthlyConsumption = null,
                previousTwelveMonthsAbsoluteConsumption = absoluteIncreaseFromLastInstallment,
                previousTwelveMonthsAverageMonthlyConsumption = monthlyAverage,
                consumptionChange = null,
                totalDeposit = monthlyInstallment,
                cost = predictedTotalCostInEuro,
                refund = refund,
                monthlyConsumptionTrend = monthlyConsumptionTrend,
                certainty = consumptionAndCost.certainty,
                welvaVioApplicable = welvaVioApplicable,
                installmentCheckEnabled = installmentInformation.isInstallmentCheckEnabled,
                welvaVioAvailable = prognosis.isWelvaVioApplicable(tariff),
            )
        } else {
            // Index 2 supplies only the third latest date; indexes 1 and 0 each supply one
            // period's total and monthly average.
            val currentInstallment = installments[2]
            val lastInstallment = installments[1]
            val initialInstallment = installments[0]
            val predictedCost = checkNotNull(consumptionAndCost.predictedCost)

            val absoluteIncreaseFromLastInstallment =
                    Energy(checkNotNull(lastInstallment.absoluteIncreaseInKwh).toDouble())
            val monthlyAverageFromLastInstallment =
                    Energy(checkNotNull(lastInstallment.averageMonthlyConsumption).toDouble())

            val absoluteIncreaseFromInitialInstallment =
                    Energy(checkNotNull(initialInstallment.absoluteIncreaseInKwh).toDouble())
            val monthlyAverageFromInitialInstallment =
                    Energy(checkNotNull(initialInstallment.averageMonthlyConsumption).toDouble())

            val consumptionTrendConstantThreshold = predictedCost.consumptionTrendConstantThreshold
                ?: PrognosisCalculator.DEFAULT_CONSUMPTION_TREND_THRESHOLD

            // Compares the two periods' monthly averages, the second latest reading's first, and
            // classifies the change with the threshold, so a small change can yield 2.
            val consumptionTrend = Percentage.ofChange(
                monthlyAverageFromLastInstallment.value.toDouble(),
                monthlyAverageFromInitialInstallment.value.toDouble()
            )
            val monthlyConsumptionTrend = ConsumptionChange(
                consumptionTrend,
                PrognosisCalculator.classifyConsumptionTrend(consumptionTrend, consumptionTrendConstantThreshold)
            )

            val monthlyInstallment =
                    checkNotNull(installmentInformation.agreedTotalCost).rounded()
            val predictedTotalCostInEuro =
                    Money.fromEuros(predictedCost.totalCostInEuro).rounded()
            val refund =
                    checkNotNull(installmentInformation.refund).rounded()
            // Unlike the two-reading branch, the cost trend passes a null threshold, so isConstant
            // is false and only 1 or 3 can result. For example, a deviation that counts as
            // constant under the default threshold still ends as 1 or 3.
            val absoluteCostDeviation = Percentage.ofMoneyChange(monthlyInstallment, predictedTotalCostInEuro)
            val monthlyConsumptionTrendFromCosts = PrognosisCalculator.classifyConsumptionTrend(
                absoluteCostDeviation = absoluteCostDeviation,
                consumptionTrendConstantThreshold = null
            )

            // isElectricity sets allowedToShowConsumptionValues, the caller's campaign flag sets
            // the hint visibility, the installment check flag sets installmentChangeRecommended,
            // and the clock-based flag sets energyMarketCurrentlyInsecure.
            prognosisData(
                tariffType = tariff.contractType,
                billingPeriod = tariff.billingPeriod,
                thisInstallmentDate = currentInstallment.date,
                lastInstallmentDate = lastInstallment.date,
                initialInstallmentDate = initialInstallment.date,
                isElectricity = PrognosisCalculator.isElectricity(tariff),
                twelveMonthsAbsoluteConsumption = absoluteIncreaseFromLastInstallment,
                twelveMonthsAverageMonthlyConsumption = monthlyAverageFromLastInstallment,
                previousTwelveMonthsAbsoluteConsumption = absoluteIncreaseFromInitialInstallment,
                previousTwelveMonthsAverageMonthlyConsumption = monthlyAverageFromInitialInstallment,
                consumptionChange = monthlyConsumptionTrend,
                totalDeposit = monthlyInstallment,
                cost = predictedTotalCostInEuro,
                refund = refund,
                monthlyConsumptionTrend = monthlyConsumptionTrendFromCosts,
                certainty = consumptionAndCost.certainty,
                welvaVioApplicable = welvaVioApplicable,
                installmentCheckEnabled = installmentInformation.isInstallmentCheckEnabled,
                welvaVioAvailable = prognosis.isWelvaVioApplicable(tariff),
            )
        }
        // Each path that returns builds ProceedWithPrognosis; Idle, Closed and UnknownError are
        // not produced here.
        return PrognosisCalculator.PrognosisResult.ProceedWithPrognosis(prognosisData)
    }

    /**
     * Names the builder's values by what they hold for the forecast and puts them into the
     * matching PrognosisData fields (the same order): the readings are newest first, so "this"
     * installment date is the third latest reading, "last" the second latest and "initial" the
     * latest; the twelve-month figures belong to the period before the second latest reading
     * (previous), the "previous twelve months" ones to the period up to the latest (current).
     */
    private fun prognosisData(
        tariffType: ContractType,
        billingPeriod: DatePeriod,
        thisInstallmentDate: LocalDate?,
        lastInstallmentDate: LocalDate,
        initialInstallmentDate: LocalDate,
        isElectricity: Boolean,
        twelveMonthsAbsoluteConsumption: Energy?,
        twelveMonthsAverageMonthlyConsumption: Energy?,
        previousTwelveMonthsAbsoluteConsumption: Energy,
        previousTwelveMonthsAverageMonthlyConsumption: Energy,
        consumptionChange: ConsumptionChange?,
        totalDeposit: Money,
        cost: Money,
        refund: Money,
        monthlyConsumptionTrend: Int,
        certainty: ForecastCertainty,
        welvaVioApplicable: Boolean,
        installmentCheckEnabled: Boolean,
        welvaVioAvailable: Boolean,
    ) = PrognosisData(
        contractType = tariffType,
        billingPeriod = billingPeriod,
        thirdLatestMeterReadingDate = thisInstallmentDate,
        secondLatestMeterReadingDate = lastInstallmentDate,
        latestMeterReadingDate = initialInstallmentDate,
        allowedToShowConsumptionValues = isElectricity,
        previousTotalConsumption = twelveMonthsAbsoluteConsumption,
        previousMonthlyConsumption = twelveMonthsAverageMonthlyConsumption,
        currentTotalConsumption = previousTwelveMonthsAbsoluteConsumption,
        currentMonthlyConsumption = previousTwelveMonthsAverageMonthlyConsumption,
        monthlyConsumptionChange = consumptionChange,
        agreedTotalCost = totalDeposit,
        forecastedTotalCost = cost,
        forecastedRefund = refund,
        forecastedCostTrend = monthlyConsumptionTrend,
        forecastCertainty = certainty,
        welvaVioForecastHintVisible = welvaVioApplicable,
        installmentChangeRecommended = installmentCheckEnabled,
        energyMarketCurrentlyInsecure = welvaVioAvailable,
    )
}
