/*
 * Copies the consumption prognosis arguments into properties for the screen and picks a pictogram
 * that matches the direction of the monthly consumption trend. It logs two tracking events once
 * initialized. The lateinit properties are set only in onInitialize, so reading them earlier
 * throws.
 */
package de.zalnolor.incontrol.application.prognosis.consumption

import consumption.ConsumptionTrend
import consumption.TrendDirection
import de.zalnolor.zuhauseplus.R
import java.time.LocalDate
import app.prognosis2.ConsumptionEvent
import app.prognosis2.PrognosisConsumptionArguments
import app.scheduling.SchedulerProvider
import app.quatato.TrackingPoint
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import unit.Energy
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments

class PrognosisConsumptionViewModel(
    schedulerProvider: SchedulerProvider,
    val tracker: TrackingController
) : BaseViewModel<ScreenArguments, ConsumptionEvent>(schedulerProvider) {

    lateinit var arguments: PrognosisConsumptionArguments
    lateinit var secondLatestMeterReadingDate: LocalDate
    lateinit var currentMonthlyConsumption: Energy
    lateinit var consumptionChange: ConsumptionTrend
    var pictogramRes: Int = 0

    override fun onInitialize(screenArguments: ScreenArguments) {
        // Throws ClassCastException when the screen was given another argument type.
        arguments = (screenArguments as PrognosisConsumptionArguments)
        secondLatestMeterReadingDate = arguments.secondLatestMeterReadingDate
        currentMonthlyConsumption = arguments.currentMonthlyConsumption
        consumptionChange = arguments.monthlyConsumptionChange
        // Exhaustive when with no else: Decreasing, for example, gives
        // pictogram_consumption_decreasing, and a new TrendDirection must be listed here before
        // the code compiles again.
        pictogramRes = when (consumptionChange.direction) {
            TrendDirection.Increasing -> R.drawable.pictogram_consumption_increasing
            TrendDirection.Constant -> R.drawable.pictogram_consumption_constant
            TrendDirection.Decreasing -> R.drawable.pictogram_consumption_decreasing
        }
    }

    override fun onInitialized() {
        tracker.logEvent(TrackingEvent.PROGONOSIS_CONSUMPTION_SHOWN)
        tracker.sendQuatatoEvent(TrackingPoint.PROGNOSIS_FLOW_COST_CONSUMPTION)
    }
}
