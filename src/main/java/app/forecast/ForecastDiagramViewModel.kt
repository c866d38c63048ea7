/*
 * Card model for the forecast diagram that compares agreed and forecasted total cost over a
 * billing period. It picks its colors from the cost trend and scales both totals into bar ratios
 * at construction.
 */
package app.forecast

import billing.usage.DatePeriod
import de.zalnolor.zuhauseplus.R
import kotlin.math.abs
import kotlin.math.max
import ui.cards.BaseCardItem
import unit.Money

data class ForecastDiagramViewModel(
    val billingPeriod: DatePeriod,
    val agreedTotalCost: Money,
    val forecastedTotalCost: Money,
    val forecastedRefund: Money,
    val forecastedCostTrend: CostTrend,
) : BaseCardItem() {

    val primaryColor: Int = when (forecastedCostTrend) {
        CostTrend.AHEAD_OF_SCHEDULE -> R.color.tarocco_60
        CostTrend.ON_SCHEDULE -> R.color.azure_30
        CostTrend.BEHIND_SCHEDULE -> R.color.lime_green_50
    }

    val secondaryColor: Int = when (forecastedCostTrend) {
        CostTrend.AHEAD_OF_SCHEDULE -> R.color.tarocco_60
        CostTrend.ON_SCHEDULE -> R.color.azure_40
        CostTrend.BEHIND_SCHEDULE -> R.color.lime_green_60
    }

    /**
     * The refund is shown as a magnitude, dropping any sign.
     */
    val refundAmount: Money = Money(abs(forecastedRefund.value))

    val agreedRatio: Float

    val forecastedRatio: Float

    /**
     * Example: agreed 1200 and forecasted 1500 give a maximum of 1500, so agreedRatio is 0.8 and
     * forecastedRatio is 1.0.
     */
    init {
        // Both totals are scaled relative to the larger one
        val maxCostValue = max(agreedTotalCost.value, forecastedTotalCost.value).toFloat()
        agreedRatio = agreedTotalCost.value / maxCostValue
        forecastedRatio = forecastedTotalCost.value / maxCostValue
    }

    override fun getLayoutId(): Int = R.layout.item_forecast_diagram

    /**
     * Equality here is the data-class comparison of all constructor fields.
     */
    override fun isSameContent(other: Any?): Boolean = other == this

}
