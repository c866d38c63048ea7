/*
 * Request pairing an optional consumption comparison with an optional ForecastComparisonRequest,
 * so either part can be left null.
 */
package com.bravara.zuhauseplus.data.appapi.model.energycheck

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EnergyCheckComparisionRequest(
    @SerializedName("VergleichVerbrauch")
    val consumptionComparisonRequest: ConsumptionComparisonRequest? = null,
    @SerializedName("VergleichPrognose")
    val forecastComparisonRequest: ForecastComparisonRequest? = null
)
