package com.bravara.zuhauseplus.data.appapi.model.zalreria

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Response model for retrieving predicted cost information.
 */
@Keep
data class PredictedCostResponseData(
    @SerializedName("StartDate")
    val startDate: String? = null,
    @SerializedName("EndDate")
    val endDate: String? = null,
    @SerializedName("GesamtVerbrauch")
    val totalConsumption: Double? = null,
    @SerializedName("GesamtVerbrauchInM3")
    val totalConsumptionInCubicMetres: Double? = null,
    @SerializedName("GesamtKostenInEuro")
    val totalCostInEuro: Double? = null,
    @SerializedName("HighShortfallThresholdInEuro")
    val highShortfallThresholdInEuro: Double? = null,
    @SerializedName("ConsumptionTrendUpInPercent")
    val consumptionTrendUpInPercent: Double? = null,
    @SerializedName("ExpirationDate")
    val expirationDate: String? = null,
    @SerializedName("GrundpreisKostenInEuro")
    val baseCostInEuro: Double? = null,
    @SerializedName("ArbeitspreisKosten1InEuro")
    val workPriceCost1InEuro: Double? = null,
    @SerializedName("ArbeitspreisKosten2InEuro")
    val workPriceCost2InEuro: Double? = null,
    @SerializedName("GesamtVerbrauchFuerArbeitspreis1InKwh")
    val totalConsumptionForWorkPrice1InKwh: Double? = null,
    @SerializedName("GesamtVerbrauchFuerArbeitspreis2InKwh")
    val totalConsumptionForWorkPrice2InKwh: Double? = null,
    @SerializedName("PreiseProTag")
    val dailyPrices: List<PricePerDayResponse>? = null,
)
