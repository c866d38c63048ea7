/*
 * Holds two ConsumptionComparison results side by side, one labelled forecast and one consumption.
 */
package com.bravara.zuhauseplus.model.installmentcheck

import androidx.annotation.Keep
import app.prognosis3.ConsumptionComparison

@Keep
data class EnergyCheckComparison(
    val forecastComparison: ConsumptionComparison,
    val consumptionComparison: ConsumptionComparison
)
