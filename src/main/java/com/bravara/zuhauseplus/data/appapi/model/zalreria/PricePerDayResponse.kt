/*
 * Gson model for one day's costs: a date string, the base-price cost in euros, and two work-price
 * tiers, each pairing a euro cost with the kWh billed at that price.
 */
package com.bravara.zuhauseplus.data.appapi.model.zalreria

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a response that omits a key still parses and
 * leaves that value null.
 */
@Keep
data class PricePerDayResponse(
    @SerializedName(value = "Datum")
    val date: String? = null,

    @SerializedName(value = "GrundpreisKostenInEuro")
    val basePriceCostInEuro: Double? = null,

    @SerializedName(value = "ArbeitspreisKosten1InEuro")
    val workPriceCost1InEuro: Double? = null,

    @SerializedName(value = "ArbeitspreisKosten2InEuro")
    val workPriceCost2InEuro: Double? = null,

    @SerializedName(value = "VerbrauchFuerArbeitspreis1InKwh")
    val consumptionForWorkPrice1InKwh: Double? = null,

    @SerializedName(value = "VerbrauchFuerArbeitspreis2InKwh")
    val consumptionForWorkPrice2InKwh: Double? = null
)
