/*
 * Drives PrognosisCalculator and the two functions built on it directly. classifyConsumptionTrend
 * and isWelvaVioApplicable are called on their own, BuildPrognosisFunction on readings plus a
 * forecast–installments pair, and CalculatePrognosisFunction as a whole run with hand-written
 * repositories. Collaborators a test should not reach are proxies that throw on any call, so an
 * unexpected call fails the test by the method's name. A fixed UTC clock sets the calculator's
 * "today", which decides the gas bonus window.
 */
package prognosis

import android.app.Application
import app.api.ApiService
import app.consumption3.PeriodStatistics
import app.contract3.ContractType
import app.core.result.Pair2
import app.meter.MeterReading
import app.meterreading4.CustomerReadingsRequestBuilder
import app.meterreading4.MeterReadingRepository
import app.preferences.PreferenceStore
import app.prognosis.BuildPrognosisFunction
import app.prognosis.CalculatePrognosisFunction
import app.prognosis.PrognosisCalculator
import app.prognosis3.ConsumptionRecommendationPercents
import app.prognosis3.ContractCostData
import app.prognosis3.ForecastCertainty
import app.prognosis3.ForecastResult
import app.prognosis3.PrognosisData
import app.settings.ContractSettingsStore
import app.settings.UserPreferencesContract
import app.userdata.UserDataRepository
import billing.ImmediateSchedulers
import billing.InstallmentCheckState
import billing.InstallmentInformation
import billing.forecastOf
import app.contract3.BankingAccount
import app.contract3.ContractContainer
import campaign.CampaignType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import installment.InstallmentRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unit.Money
import unit.Percentage
import zalreria.PredictionRepository
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Optional

/**
 * The rules the forecast rests on: how a deviation is classed, when the gas bonus hint applies,
 * and how two or three readings, the forecast and the installments make up the prognosis.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrognosisRulesTest {

    /**
     * Builds an implementation of interface T whose every call throws
     * UnsupportedOperationException carrying the method name. T must be an interface, since
     * Proxy.newProxyInstance accepts only interfaces.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    /**
     * The clock is fixed at midnight UTC of today, so date rules depend only on that argument. The
     * reading repository is built around throwing proxies, and forecasts and installments throw
     * too unless a test passes its own, which only the last test does.
     */
    private fun calculator(
        today: LocalDate,
        forecasts: PredictionRepository = unused(),
        installments: InstallmentRepository = unused()
    ) = PrognosisCalculator(
        Clock.fixed(today.atStartOfDay().toInstant(ZoneOffset.UTC), ZoneOffset.UTC),
        MeterReadingRepository(unused<ApiService>(), unused<UserPreferencesContract>(), ContractSettingsStore(unused<PreferenceStore>()), CustomerReadingsRequestBuilder(), unused<UserDataRepository>()),
        forecasts, installments, ImmediateSchedulers
    )

    /**
     * The same contract every time, electricity unless type is given. Its dates hang off
     * turnusStart 2025-01-01; for example, turnusStart.plusYears(1).minusDays(1) is 2025-12-31,
     * the same end date the forecast below uses.
     */
    private fun contract(type: ContractType = ContractType.ELECTRICITY): ContractContainer {
        val turnusStart = LocalDate.of(2025, 1, 1).atStartOfDay()
        return ContractContainer(
            "5000111122", type, Optional.empty(), "Klassik 12", turnusStart.minusYears(2), turnusStart.minusYears(2),
            turnusStart.plusYears(5), Optional.empty(), emptyList(), Optional.empty(), "Bankeinzug",
            BankingAccount(null, null, "DE89370400440532013000", "COBADEFFXXX", "Beispielbank", "Erika Muster"),
            emptyList(), emptyList(), "Lindenweg", Optional.empty(), null, Optional.empty(), Optional.empty(),
            turnusStart.plusYears(1).minusDays(1), null, emptyList(), turnusStart, null, null, Optional.empty(), 2, Optional.empty()
        )
    }

    /**
     * increase becomes the reading's period consumption and monthly its monthly one, as the
     * three-reading test shows with 820 and 220. monthly / 30 is passed beside it, so 220 gives
     * about 7.33. gasBonus adds the GAS_BONUS_2022 campaign.
     */
    private fun reading(date: LocalDate, increase: Double, monthly: Double, gasBonus: Boolean = false) = MeterReading(
        "ZS-$date", date, 2, 1, null, emptyList(), increase, monthly / 30, monthly, null, null,
        if (gasBonus) listOf(CampaignType.GAS_BONUS_2022) else emptyList(), true, false, false, false
    )

    /**
     * Only total cost, threshold and certainty vary. The base price, the 2025 billing year and the
     * empty monthly list stay fixed, so a test's outcome follows from those three inputs.
     */
    private fun forecast(totalCost: Double, threshold: Percentage?, certainty: ForecastCertainty = ForecastCertainty.CERTAIN) = object : ForecastResult {
        override val totalEndConsumptionRecommendationDto: ConsumptionRecommendationPercents? = null
        override val monthlyConsumptions = emptyList<PeriodStatistics>()
        override val predictedCost: ContractCostData = object : ContractCostData {
            override val totalCostInEuro = totalCost
            override val expirationDate: LocalDate? = null
            override val highShortfallThresholdInEuro: Double? = null
            override val basePriceCostInEuro = 120.0
            override val startDate: LocalDate = LocalDate.of(2025, 1, 1)
            override val totalConsumptionInKwh: Double? = null
            override val totalConsumptionInCubicMetres: Double? = null
            // This threshold classes the monthly consumption change and, with only two readings,
            // the cost trend. A null threshold leaves the cost trend to a default of 5 %, as the
            // two-reading test shows.
            override val consumptionTrendConstantThreshold = threshold
            override val endDate: LocalDate = LocalDate.of(2025, 12, 31)
        }
        override val certainty = certainty
    }

    /**
     * agreed fills both agreed slots and refund the refund slot. With 1020 and -80 they come back
     * as agreedTotalCost and forecastedRefund; 12 × 85 euros equals 1020.
     */
    private fun installments(agreed: Double, refund: Double) = InstallmentInformation(
        "5000111122", true, null, null, null, Money.fromEuros(85.0), 4, Money.fromEuros(agreed),
        InstallmentCheckState.REFUND_WITH_INSTALLMENT_SUGGESTION, null, null, null, false,
        Money.fromEuros(agreed), Money.fromEuros(refund), null, null
    )

    /**
     * Runs the prognosis step on readings already at hand, with today 2025-05-01 and an
     * electricity contract. Forecast and installments arrive only through the Pair2, because the
     * calculator's repositories throw. Any result other than ProceedWithPrognosis fails the test
     * at the cast.
     */
    private fun build(readings: List<MeterReading>, forecast: ForecastResult, installments: InstallmentInformation): PrognosisData {
        val result = BuildPrognosisFunction(readings, calculator(LocalDate.of(2025, 5, 1)), contract(), false)
            .invoke(Pair2(forecast, installments))
        return (result as PrognosisCalculator.PrognosisResult.ProceedWithPrognosis).data
    }

    @Test
    fun `a deviation is constant within the threshold, rounded to whole percent, else its sign decides`() {
        val threshold = Percentage(5.0)
        // Values are compared after rounding to whole percent. -5.4 rounds to -5 and 4.9 to 5,
        // both within 5, so 2 (constant); 5.6 rounds to 6, beyond it, so 1 (rising); -12 gives 3.
        assertEquals(2, PrognosisCalculator.classifyConsumptionTrend(Percentage(-5.4), threshold))
        assertEquals(2, PrognosisCalculator.classifyConsumptionTrend(Percentage(4.9), threshold))
        assertEquals(1, PrognosisCalculator.classifyConsumptionTrend(Percentage(5.6), threshold))
        assertEquals(3, PrognosisCalculator.classifyConsumptionTrend(Percentage(-12.0), threshold))
        // Without a threshold nothing is constant.
        assertEquals(1, PrognosisCalculator.classifyConsumptionTrend(Percentage(0.5), null))
        // Zero is not rising, so without a threshold it lands in 3, the class -12 gets above.
        assertEquals(3, PrognosisCalculator.classifyConsumptionTrend(Percentage(0.0), null))
    }

    @Test
    fun `the gas bonus window holds only for gas contracts on its days`() {
        // 14 September and 9 October 2022 are inside the window, 10 October is not. An electricity
        // contract is out even on 20 September, a day inside it.
        val gas = contract(ContractType.GAS)
        assertTrue(calculator(LocalDate.of(2022, 9, 14)).isWelvaVioApplicable(gas))
        assertTrue(calculator(LocalDate.of(2022, 10, 9)).isWelvaVioApplicable(gas))
        assertFalse(calculator(LocalDate.of(2022, 10, 10)).isWelvaVioApplicable(gas))
        assertFalse(calculator(LocalDate.of(2022, 9, 20)).isWelvaVioApplicable(contract()))
    }

    @Test
    fun `three readings give both periods, the consumption change and a cost trend by sign`() {
        // Listed newest first. The newest reading makes the current period and the second the
        // previous one; only the date of the third is used, and its 1530 and 250 appear nowhere in
        // the result.
        val readings = listOf(
            reading(LocalDate.of(2025, 4, 10), 820.0, 220.0),
            reading(LocalDate.of(2024, 12, 31), 1420.0, 200.0),
            reading(LocalDate.of(2024, 7, 5), 1530.0, 250.0)
        )
        // 1100 against 1020 booked is 7.8 % more; the contract's threshold of 10 % is not used for costs.
        val data = build(readings, forecast(1100.0, Percentage(10.0), ForecastCertainty.UNCERTAIN_TOO_FEW_METER_READINGS), installments(1020.0, -80.0))

        assertEquals(LocalDate.of(2024, 7, 5), data.thirdLatestMeterReadingDate)
        assertEquals(LocalDate.of(2024, 12, 31), data.secondLatestMeterReadingDate)
        assertEquals(LocalDate.of(2025, 4, 10), data.latestMeterReadingDate)
        assertEquals(1420.0, data.previousTotalConsumption!!.value, 0.0)
        assertEquals(200.0, data.previousMonthlyConsumption!!.value, 0.0)
        assertEquals(820.0, data.currentTotalConsumption.value, 0.0)
        assertEquals(220.0, data.currentMonthlyConsumption.value, 0.0)
        // 200 -> 220 kWh a month is 10 %: within the contract's threshold, so constant.
        assertEquals(10.0, data.monthlyConsumptionChange!!.percents.value, 1e-9)
        assertEquals(2, data.monthlyConsumptionChange!!.trend)
        // 1100 against 1020 is 7.8 % up; with three readings only the sign counts, so 1.
        assertEquals(1, data.forecastedCostTrend)
        assertEquals(Money.fromEuros(1020.0), data.agreedTotalCost)
        assertEquals(Money.fromEuros(1100.0), data.forecastedTotalCost)
        assertEquals(Money.fromEuros(-80.0), data.forecastedRefund)
        assertEquals(ForecastCertainty.UNCERTAIN_TOO_FEW_METER_READINGS, data.forecastCertainty)
        assertTrue(data.allowedToShowConsumptionValues)
        assertTrue(data.installmentChangeRecommended)
    }

    @Test
    fun `two readings give only the current period, and the cost trend uses the contract's threshold`() {
        val readings = listOf(
            reading(LocalDate.of(2025, 4, 10), 820.0, 220.0),
            reading(LocalDate.of(2024, 12, 31), 1420.0, 200.0)
        )
        // 1100 against 1020 booked is 7.8 % more: constant within 10 %, increasing with the default 5 %.
        val withThreshold = build(readings, forecast(1100.0, Percentage(10.0)), installments(1020.0, -80.0))
        val withDefault = build(readings, forecast(1100.0, null), installments(1020.0, -80.0))

        // Without a third reading there is no previous period, so its totals and the
        // month-on-month change are null, while the second reading's date is kept.
        assertNull(withThreshold.thirdLatestMeterReadingDate)
        assertNull(withThreshold.previousTotalConsumption)
        assertNull(withThreshold.monthlyConsumptionChange)
        assertEquals(LocalDate.of(2024, 12, 31), withThreshold.secondLatestMeterReadingDate)
        assertEquals(LocalDate.of(2025, 4, 10), withThreshold.latestMeterReadingDate)
        assertEquals(820.0, withThreshold.currentTotalConsumption.value, 0.0)
        // 7.8 % stays within the contract's 10 %, giving 2; with no threshold it exceeds the
        // default 5 %, giving 1.
        assertEquals(2, withThreshold.forecastedCostTrend)
        assertEquals(1, withDefault.forecastedCostTrend)
    }

    @Test
    fun `a run needs two readings, and the gas bonus hint two readings of the campaign`() {
        // Only getInstallmentInformation returns data. refreshSession completes, and updating the
        // amount throws, so a run that tries to change the installment fails.
        val installments = object : InstallmentRepository {
            override fun refreshSession(): Completable = Completable.complete()
            override fun updateInstallmentAmount(contractNumber: String, installmentAmount: Int, commercialDocNumber: String?): Completable = throw UnsupportedOperationException()
            override fun getInstallmentInformation(contractNumber: String, planData: ForecastResult?): Single<InstallmentInformation> =
                Single.just(installments(1020.0, -80.0))
        }
        // Today 2022-10-01 lies inside the gas bonus window for this gas contract; every run below
        // shares this calculator.
        val run = CalculatePrognosisFunction(calculator(LocalDate.of(2022, 10, 1), forecastOf(1100.0), installments), contract(ContractType.GAS))

        // A single reading is too few for a prognosis, so the run ends Idle.
        assertEquals(PrognosisCalculator.PrognosisResult.Idle, run(listOf(reading(LocalDate.of(2022, 9, 20), 820.0, 220.0, true))).blockingGet())

        fun hintOf(vararg gasBonus: Boolean): Boolean {
            // Readings step back four months each from 2022-09-20, newest first: 20 September, 20
            // May and 20 January 2022, each flagged by its argument.
            val readings = gasBonus.mapIndexed { index, bonus -> reading(LocalDate.of(2022, 9, 20).minusMonths(4L * index), 820.0, 220.0, bonus) }
            val result = run(readings).blockingGet() as PrognosisCalculator.PrognosisResult.ProceedWithPrognosis
            // Gas contracts during the bonus window: the energy market counts as insecure.
            assertTrue(result.data.energyMarketCurrentlyInsecure)
            assertFalse(result.data.allowedToShowConsumptionValues)
            return result.data.welvaVioForecastHintVisible
        }
        // Two flagged readings out of three show the hint; one flagged reading does not.
        assertTrue(hintOf(true, false, true))
        assertFalse(hintOf(true, false, false))
    }
}
