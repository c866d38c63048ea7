package com.bravara.zuhauseplus.data.appapi.model.consumption_calculation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data class for the response of the forecast comparison calculation.
 */
@Keep
data class ForecastComparisonResponse(

    /**
     * Result of last forecast comparison
     */
    @SerializedName("PrognosenVergleichsBewertung")
    val forecastComparisonState: ForecastComparisonState? = null
)
