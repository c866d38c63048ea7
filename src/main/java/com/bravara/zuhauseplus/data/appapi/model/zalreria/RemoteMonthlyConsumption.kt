/*
 * Gson reads one monthly entry of the response into this. Every field is nullable, so a missing
 * key leaves it null, and summe keeps the JSON key's own name.
 */
package com.bravara.zuhauseplus.data.appapi.model.zalreria

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteMonthlyConsumption(
    @SerializedName("Date")
    val date: String? = null,
    @SerializedName("Summe")
    val summe: Double? = null,
    @SerializedName("Durchschnitt")
    val average: Double? = null,
    @SerializedName("Anzahl")
    val count: Int? = null,
    @SerializedName("StartDate")
    val startDate: String? = null,
    @SerializedName("EndDate")
    val endDate: String? = null,
)
