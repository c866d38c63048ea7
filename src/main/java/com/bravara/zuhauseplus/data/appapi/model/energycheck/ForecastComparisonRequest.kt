/*
 * Request body carrying an old and a new kWh forecast and an optional turnus start and end,
 * written by Gson under German JSON keys.
 */
package com.bravara.zuhauseplus.data.appapi.model.energycheck

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ForecastComparisonRequest(
    @SerializedName("PrognoseAltKwh") val oldForecast: Double = 0.0,
    @SerializedName("PrognoseNeuKwh") val newForecast: Double = 0.0,
    @SerializedName("TurnusAnfang") val turnusStart: String? = null,
    @SerializedName("TurnusEnde") val turnusEnd: String? = null
)
