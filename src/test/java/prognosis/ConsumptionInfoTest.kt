/*
 * Builds the consumption step's view model from fixed arguments, then builds the info sheet's
 * arguments from the step's own arguments. It then checks what the sheet's diagram view model
 * derives from them. Both view models are created with DefaultSchedulerProvider and initialized
 * from arguments that pass through their screen objects first.
 */
package prognosis

import action.PrognosisConsumptionInfoArguments
import action.PrognosisConsumptionInfoScreen
import android.app.Application
import app.prognosis2.PrognosisConsumptionArguments
import app.prognosis2.PrognosisConsumptionScreen
import app.scheduling.DefaultSchedulerProvider
import consumption.ConsumptionTrend
import consumption.TrendDirection
import contracts.ContractTypeValue
import de.zalnolor.incontrol.application.prognosis.consumption.PrognosisConsumptionViewModel
import de.zalnolor.incontrol.application.prognosis.consumptioninfo.PrognosisConsumptionInfoViewModel
import de.zalnolor.zuhauseplus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unit.Energy
import unit.Percentage
import java.time.LocalDate

/**
 * The consumption step and its info sheet, which draws the monthly consumption of the
 * previous and the current period.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsumptionInfoTest {

    @Test
    fun `the info sheet draws both periods with the larger one at full height`() {
        // The energies are previous total 1530, previous monthly 250, current total 1420 and
        // current monthly 200 kWh, in the order the sheet arguments below read them. 200 against
        // 250 is the -20 % decreasing trend.
        val arguments = PrognosisConsumptionArguments(
            ContractTypeValue.ELECTRICITY, LocalDate.of(2024, 7, 5), LocalDate.of(2024, 12, 31), LocalDate.of(2025, 4, 10),
            Energy(1530.0), Energy(250.0), Energy(1420.0), Energy(200.0),
            ConsumptionTrend(Percentage(-20.0), TrendDirection.Decreasing)
        )
        val step = PrognosisConsumptionViewModel(DefaultSchedulerProvider(), RecordingTracker().controller)
        initialize(step, PrognosisConsumptionScreen(arguments).throughParcel().getArgs())
        // A decreasing trend selects the decreasing pictogram, and the middle of the three dates
        // is the second-latest reading.
        assertEquals(R.drawable.pictogram_consumption_decreasing, step.pictogramRes)
        assertEquals(LocalDate.of(2024, 12, 31), step.secondLatestMeterReadingDate)

        // The step's info button hands its arguments to the sheet (PrognosisConsumptionBinding).
        val sheetArguments = with(step.arguments) {
            // The fields go across in the constructor's order. Swapping two of the same type, such
            // as two dates or two energies, would still compile.
            PrognosisConsumptionInfoArguments(contractType, thirdLatestMeterReadingDate, secondLatestMeterReadingDate, latestMeterReadingDate,
                previousTotalConsumption, previousMonthlyConsumption, currentTotalConsumption, currentMonthlyConsumption, monthlyConsumptionChange)
        }
        val sheet = PrognosisConsumptionInfoViewModel(DefaultSchedulerProvider())
        initialize(sheet, PrognosisConsumptionInfoScreen(sheetArguments).throughParcel().getArgs())

        assertEquals(ContractTypeValue.ELECTRICITY, sheet.contractType)
        val diagram = sheet.diagramViewModel
        // The three reading dates become the diagram's start, middle and end, oldest first.
        assertEquals(LocalDate.of(2024, 7, 5), diagram.startDate)
        assertEquals(LocalDate.of(2024, 12, 31), diagram.middleDate)
        assertEquals(LocalDate.of(2025, 4, 10), diagram.endDate)
        // Bar heights are relative to the larger monthly value: 250 gets 1, and 200 / 250 = 0.8.
        assertEquals(1f, diagram.previousBarHeight, 0f)
        assertEquals(0.8f, diagram.currentBarHeight, 1e-6f)
        // The scale ends show the totals, 1530 and 1420 kWh, not the monthly figures behind the
        // bar heights.
        assertEquals(Energy(1530.0), diagram.scaleStartValue)
        assertEquals(Energy(1420.0), diagram.scaleEndValue)
        assertEquals(-20.0, diagram.trend.percentChange.value, 0.0)
        assertEquals(R.color.lime_green_50, diagram.currentBarColor)
    }
}
