/*
 * Turns PrognosisForecastArguments into display values for the forecast step: the billing period,
 * the refund's absolute amount, and an icon and a text chosen by the refund's sign and the
 * forecast's certainty. onInitialize must run before the lateinit fields are read. onInitialized
 * then reports the shown forecast through both tracking calls.
 */
package de.zalnolor.incontrol.application.prognosis.forecast

import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import app.scheduling.SchedulerProvider
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import app.quatato.TrackingPoint
import billing.usage.DatePeriod
import de.zalnolor.zuhauseplus.R
import prognosis.PrognosisForecastArguments
import unit.Money
import kotlin.math.abs

class PrognosisForecastViewModel(schedulerProvider: SchedulerProvider, val tracker: TrackingController) :
    BaseViewModel<ScreenArguments, Any>(schedulerProvider) {

    lateinit var arguments: PrognosisForecastArguments

    lateinit var billingPeriod: DatePeriod

    var iconRes: Int = 0

    lateinit var forecastedBalance: Money

    var textRes: Int = 0

    var certain: Boolean = false

    override fun onInitialize(arguments: ScreenArguments) {
        this.arguments = arguments as PrognosisForecastArguments

        this.billingPeriod = arguments.billingPeriod

        // Zero counts as a refund. A value of 0 picks the refund pictogram, while a value of -50
        // picks the shortfall pictogram.
        this.iconRes = if (arguments.forecastedRefund.value >= 0) {
            R.drawable.pictogram_money_refund
        } else {
            R.drawable.pictogram_money_shortfall
        }

        // The sign is carried by iconRes and textRes, so the amount is stored without it: a value
        // of -50 becomes Money(50).
        this.forecastedBalance = Money(abs(arguments.forecastedRefund.value))

        // Four texts come from two checks: refund or shortfall by the same sign test as the icon,
        // then certain or uncertain by forecastIsCertain.
        this.textRes = if (arguments.forecastedRefund.value >= 0) {
            if (arguments.forecastIsCertain) {
                R.string.prognosis_forecast_value_refund_certain
            } else {
                R.string.prognosis_forecast_value_refund_uncertain
            }
        } else {
            if (arguments.forecastIsCertain) {
                R.string.prognosis_forecast_value_shortfall_certain
            } else {
                R.string.prognosis_forecast_value_shortfall_uncertain
            }
        }

        // certain takes its value from welvaVioForecastHintVisible. forecastIsCertain only affects
        // textRes.
        this.certain = arguments.welvaVioForecastHintVisible
    }

    override fun onInitialized() {
        // Each call sends one event, one through logEvent and one through sendQuatatoEvent.
        tracker.logEvent(TrackingEvent.PROGONOSIS_FORECAST_SHOWN)
        tracker.sendQuatatoEvent(TrackingPoint.PROGNOSIS_FLOW_COST_FORECAST)
    }
}
