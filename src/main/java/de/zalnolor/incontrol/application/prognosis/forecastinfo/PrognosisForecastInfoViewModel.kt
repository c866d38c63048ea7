/*
 * Prepares the forecast info dialog's content from PrognosisForecastInfoArguments. It builds a
 * ForecastDiagramViewModel from the billing period, agreed and forecasted costs, refund and cost
 * trend. It also chooses a description text from the refund's sign and the forecast's certainty.
 */
package de.zalnolor.incontrol.application.prognosis.forecastinfo

import app.forecast.ForecastDiagramViewModel
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import app.prognosis4.PrognosisForecastInfoArguments
import app.scheduling.SchedulerProvider
import de.zalnolor.zuhauseplus.R

class PrognosisForecastInfoViewModel(schedulerProvider: SchedulerProvider) :
    BaseViewModel<ScreenArguments, Any>(schedulerProvider) {

    lateinit var diagramViewModel: ForecastDiagramViewModel

    /**
     * Stays 0 until onInitialize sets it; Android treats 0 as no resource.
     */
    var descriptionRes: Int = 0

    override fun onInitialize(arguments: ScreenArguments) {
        arguments as PrognosisForecastInfoArguments
        // Named arguments pass the five diagram values through from the screen arguments
        // unchanged.
        this.diagramViewModel = ForecastDiagramViewModel(
            billingPeriod = arguments.billingPeriod,
            agreedTotalCost = arguments.agreedTotalCost,
            forecastedTotalCost = arguments.forecastedTotalCost,
            forecastedRefund = arguments.forecastedRefund,
            forecastedCostTrend = arguments.forecastedCostTrend
        )
        // A value of 0 or above counts as a refund. So 0 with an uncertain forecast gives
        // refund_uncertain, and -10 with a certain forecast gives shortfall_certain.
        this.descriptionRes = if (arguments.forecastedRefund.value >= 0) {
            if (arguments.forecastIsCertain) {
                R.string.prognosis_forecast_info_description_refund_certain
            } else {
                R.string.prognosis_forecast_info_description_refund_uncertain
            }
        } else {
            if (arguments.forecastIsCertain) {
                R.string.prognosis_forecast_info_description_shortfall_certain
            } else {
                R.string.prognosis_forecast_info_description_shortfall_uncertain
            }
        }
    }
}
