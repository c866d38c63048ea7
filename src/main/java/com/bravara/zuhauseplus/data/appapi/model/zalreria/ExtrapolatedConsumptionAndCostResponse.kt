/*
 * Gson response model for a consumption and cost forecast: a predicted cost, daily and monthly
 * extrapolated consumption with separate gas lists in kWh, and the predicted end consumption as a
 * total and as a list.
 */
package com.bravara.zuhauseplus.data.appapi.model.zalreria

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so any key missing from the JSON leaves that
 * value null and callers must null-check it.
 */
@Keep
data class ExtrapolatedConsumptionAndCostResponse(
    @SerializedName("PrognostizierteKosten")
    val predictedCost: PredictedCostResponseData? = null,
    @SerializedName("PrognoseVerbraeucheProTagSummeAllerZaehlwerke")
    val extrapolatedDailyConsumption: List<RemoteExtrapolatedDailyConsumption>? = null,
    @SerializedName("PrognoseVerbraeucheProTagSummeAllerZaehlwerkeGasInKwH")
    val extrapolatedDailyGasConsumptionInKwH: List<RemoteExtrapolatedDailyConsumption>? = null,
    @SerializedName("PrognoseVerbraeucheProMonatSummeAllerZaehlwerke")
    val extrapolatedMonthlyConsumption: List<RemoteMonthlyConsumption>? = null,
    @SerializedName("PrognoseVerbraeucheProMonatSummeAllerZaehlwerkeGasInKwH")
    val extrapolatedMonthlyGasConsumptionInKwH: List<RemoteMonthlyConsumption>? = null,
    @SerializedName("PrognostizierterEndVerbrauchSummeAllerZaehlwerke")
    val predictedTotalEndConsumption: PredictedTotalEndConsumption? = null,
    @SerializedName("PrognostizierterEndVerbrauch")
    val extrapolatedFinalConsumption: List<RemotePredictedFinalConsumption>? = null
)
