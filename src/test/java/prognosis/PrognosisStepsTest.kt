/*
 * Checks under Robolectric that the forecast info screen's view model picks its description and
 * diagram values from the screen's arguments. The arguments are built from the shared steps
 * fixture and sent through a parcel round trip before initialization. The assertions then compare
 * the diagram's ratios and refund amount with the fixture's totals.
 */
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
 * The forecast info sheet's diagram (the steps and their sheets run from the start in
 * PrognosisFromStartTest): the installments drawn against the forecast.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrognosisStepsTest {

    private val period = DatePeriod(LocalDate.of(2025, 1, 1), LocalDate.of(2025, 12, 31))

    /**
     * The totals the test reads from this fixture are an agreed 1020 €, a forecasted 1100 € and a
     * forecasted refund of -80 €, so the forecast is 80 € above the agreed amount.
     */
    private val steps = PrognosisStepsArguments(
        ContractTypeValue.ELECTRICITY, period, LocalDate.of(2024, 7, 5), LocalDate.of(2024, 12, 31), LocalDate.of(2025, 4, 10),
        true, Energy(1530.0), Energy(250.0), Energy(1420.0), Energy(200.0),
        ConsumptionTrend(Percentage(-20.0), TrendDirection.Decreasing),
        Money.fromEuros(1020.0), Money.fromEuros(1100.0), Money.fromEuros(-80.0), 1, 3, false, true, false
    )

    @Test
    fun `the forecast info sheet draws the installments against the forecast`() {
        val info = PrognosisForecastInfoViewModel(DefaultSchedulerProvider())
        // The round trip through a parcel makes the view model read the arguments in the form a
        // fragment gets them, not the object built here.
        val screen = PrognosisForecastInfoScreen(
            PrognosisForecastInfoArguments(period, steps.agreedTotalCost, steps.forecastedTotalCost, steps.forecastedRefund, CostTrend.fromTrend(steps.forecastedCostTrend), false)
        ).throughParcel()
        initialize(info, screen.getArgs())

        // With the forecast above the agreed total, the expected text is the shortfall variant.
        assertEquals(R.string.prognosis_forecast_info_description_shortfall_uncertain, info.descriptionRes)
        val diagram = info.diagramViewModel
        assertEquals(R.color.tarocco_60, diagram.primaryColor)
        // The larger total, 1100, sets the scale, so the agreed bar is 1020 / 1100 ≈ 0.927.
        assertEquals(1020f / 1100f, diagram.agreedRatio, 1e-6f)
        // The forecast is itself the larger total, so its ratio must be exactly 1, with zero
        // tolerance.
        assertEquals(1f, diagram.forecastedRatio, 0f)
        // The fixture's refund is -80, and the diagram is expected to show it as the positive
        // amount 80.
        assertEquals(Money.fromEuros(80.0), diagram.refundAmount)
    }
}
