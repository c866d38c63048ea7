/*
 * Response with a ComparisonState rating for the forecast and one for the consumption; either is
 * null when its key is missing or unrecognized.
 */
package com.bravara.zuhauseplus.data.appapi.model.energycheck

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EnergyCheckComparisonResponse(
    @SerializedName("PrognosenVergleichsBewertung")
    val forecastComparisonState: ComparisonState? = null,
    @SerializedName("VerbrauchVergleichsBewertung")
    val consumptionComparisonState: ComparisonState? = null
)
