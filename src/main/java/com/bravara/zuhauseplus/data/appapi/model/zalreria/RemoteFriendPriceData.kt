/*
 * Gson fills this price record from the JSON keys named by @SerializedName. The two prices are
 * non-nullable and stay 0.0 when their key is missing, while the dates and notes stay null.
 */
package com.bravara.zuhauseplus.data.appapi.model.zalreria

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteFriendPriceData(
    @SerializedName("GueltigAb")
    val dateFrom: String? = null,
    @SerializedName("GueltigBis")
    val dateTo: String? = null,
    @SerializedName("Verbrauchspreis")
    val workingPriceInEuro: Double = 0.0,
    @SerializedName("Grundpreis")
    val basePriceInEuro: Double = 0.0,
    @SerializedName("GrundpreisHinweis")
    val basePriceNote: String? = null,
    @SerializedName("VerbrauchspreisHinweis")
    val workingPriceNote: String? = null,
)
