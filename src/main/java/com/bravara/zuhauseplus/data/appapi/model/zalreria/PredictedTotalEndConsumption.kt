/*
 * Gson model for three optional consumption percentages (minimal, recommended and maximal), each
 * read from a German JSON key.
 */
package com.bravara.zuhauseplus.data.appapi.model.zalreria

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PredictedTotalEndConsumption(
    @SerializedName(value = "VerbrauchMinimalProzent")
    val consumptionMinPercent: Double? = null,

    @SerializedName(value = "VerbrauchEmpfehlungProzent")
    val consumptionRecommendedPercent: Double? = null,

    @SerializedName(value = "VerbrauchMaximalProzent")
    val consumptionMaxPercent: Double? = null
)
