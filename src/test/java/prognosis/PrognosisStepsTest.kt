package prognosis

import android.app.Application
import android.os.Bundle
import app.forecast.CostTrend
import app.prognosis4.PrognosisForecastInfoArguments
import app.prognosis4.PrognosisForecastInfoScreen
import app.scheduling.DefaultSchedulerProvider
import app.tracking2.TrackingEvent
import billing.usage.DatePeriod
import consumption.ConsumptionTrend
import consumption.TrendDirection
import contracts.ContractTypeValue
import de.zalnolor.incontrol.application.prognosis.certainty.PrognosisCertaintyViewModel
import de.zalnolor.incontrol.application.prognosis.forecast.PrognosisForecastViewModel
import de.zalnolor.incontrol.application.prognosis.forecastinfo.PrognosisForecastInfoViewModel
import de.zalnolor.zuhauseplus.R
import injection.PrognosisStepsArguments
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prognosis.PrognosisForecastArguments
import prognosiscertainty.PrognosisCertaintyArguments
import prognosiscertainty.PrognosisCertaintyScreen
import unit.Energy
import unit.Money
import unit.Percentage
import java.time.LocalDate

/**
 * Job 1 as far as the app joins it: the prognosis steps' arguments as the navigator sends them,
 * the forecast and certainty steps and their info sheets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrognosisStepsTest {

    private val period = DatePeriod(LocalDate.of(2025, 1, 1), LocalDate.of(2025, 12, 31))

    private val steps = PrognosisStepsArguments(
        ContractTypeValue.ELECTRICITY, period, LocalDate.of(2024, 7, 5), LocalDate.of(2024, 12, 31), LocalDate.of(2025, 4, 10),
        true, Energy(1530.0), Energy(250.0), Energy(1420.0), Energy(200.0),
        ConsumptionTrend(Percentage(-20.0), TrendDirection.Decreasing),
        Money.fromEuros(1020.0), Money.fromEuros(1100.0), Money.fromEuros(-80.0), 1, 3, false, true, false
    )

    @Test
    fun `the steps set the forecast and its certainty against the installments`() {
        // The navigator starts the steps with the arguments as an intent extra.
        val extras = Bundle().apply { putParcelable("arguments", steps) }.throughParcel()
        extras.classLoader = javaClass.classLoader
        // Every field comes back; compared as text, since a unit read back from a serialized
        // quantity is a new instance of its object.
        @Suppress("DEPRECATION")
        assertEquals(steps.toString(), extras.getParcelable<PrognosisStepsArguments>("arguments").toString())

        val tracker = RecordingTracker()
        val forecast = PrognosisForecastViewModel(DefaultSchedulerProvider(), tracker.controller)
        val forecastScreen = prognosis.PrognosisForecastScreen(
            PrognosisForecastArguments(steps.billingPeriod, steps.agreedTotalCost, steps.forecastedTotalCost, steps.forecastedRefund, steps.forecastedCostTrend, steps.forecastCertainty == 1, steps.welvaVioForecastHintVisible)
        ).throughParcel()
        initialize(forecast, forecastScreen.getArgs())
        // 80 euros more than the installments: a shortfall, shown without its sign.
        assertEquals(R.drawable.pictogram_money_shortfall, forecast.iconRes)
        assertEquals(R.string.prognosis_forecast_value_shortfall_uncertain, forecast.textRes)
        assertEquals(Money.fromEuros(80.0), forecast.forecastedBalance)
        assertEquals(period, forecast.billingPeriod)

        val certainty = PrognosisCertaintyViewModel(DefaultSchedulerProvider(), tracker.controller)
        initialize(certainty, PrognosisCertaintyScreen(PrognosisCertaintyArguments(steps.forecastedRefund.value >= 0, steps.forecastCertainty)).throughParcel().getArgs())
        assertEquals(R.string.prognosis_certainty_shortfall_uncertain, certainty.titleRes)
        assertEquals(R.string.prognosis_certainty_description_uncertain_too_few_meter_readings, certainty.descriptionRes)

        assertEquals(listOf(TrackingEvent.PROGONOSIS_FORECAST_SHOWN, TrackingEvent.PROGONOSIS_CERTAINTY_SHOWN), tracker.events)
    }

    @Test
    fun `the forecast info sheet draws the installments against the forecast`() {
        val info = PrognosisForecastInfoViewModel(DefaultSchedulerProvider())
        val screen = PrognosisForecastInfoScreen(
            PrognosisForecastInfoArguments(period, steps.agreedTotalCost, steps.forecastedTotalCost, steps.forecastedRefund, CostTrend.fromTrend(steps.forecastedCostTrend), false)
        ).throughParcel()
        initialize(info, screen.getArgs())

        assertEquals(R.string.prognosis_forecast_info_description_shortfall_uncertain, info.descriptionRes)
        val diagram = info.diagramViewModel
        assertEquals(R.color.tarocco_60, diagram.primaryColor)
        assertEquals(1020f / 1100f, diagram.agreedRatio, 1e-6f)
        assertEquals(1f, diagram.forecastedRatio, 0f)
        assertEquals(Money.fromEuros(80.0), diagram.refundAmount)
    }
}
