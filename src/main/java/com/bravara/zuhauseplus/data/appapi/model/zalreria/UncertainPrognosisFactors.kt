/*
 * Gson reads three nullable flags from the nested JSON object. A missing key leaves its flag null,
 * which is distinct from false.
 */
package com.bravara.zuhauseplus.data.appapi.model.zalreria

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UncertainPrognosisFactors(
    @SerializedName("TooLittleInsight")
    val tooLittleInsight: Boolean? = null,
    @SerializedName("TooFewMeterReadings")
    val tooFewMeterReadings: Boolean? = null,
    @SerializedName("Unknown")
    val unknown: Boolean? = null,
)
