/*
 * Holds one price entry as Gson parses it from a JSON response, mapping German keys onto English
 * properties, with dates kept as raw strings. It is Serializable so it can be written by Java
 * serialization along with the scale and tariff types that contain it.
 */
package com.bravara.zuhauseplus.data.appapi.model.userdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class RemotePriceData(
    @SerializedName("GueltigAb") val dateFrom: String? = null,
    @SerializedName("GueltigBis") val dateTo: String? = null,
    @SerializedName("Verbrauchspreis") val workingPriceInEuro: Double = 0.0,
    @SerializedName("VerbrauchspreisNt") val workingPriceInEuroNt: Double? = null,
    @SerializedName("Grundpreis") val basePriceInEuro: Double = 0.0,
    @SerializedName("GrundpreisHinweis") val basePriceNote: String? = null,
    @SerializedName("VerbrauchspreisHinweis") val workingPriceNote: String? = null,
    @SerializedName("VerbrauchspreisNtHinweis") val workingPriceNtNote: String? = null,
    @SerializedName("IsPreisanpassung") val isPriceAdjustment: Boolean? = null
) : Serializable
