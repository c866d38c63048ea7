/*
 * Wraps the nested UncertainPrognoseFactors object; Gson leaves it null when that key is absent.
 */
package com.bravara.zuhauseplus.data.appapi.model.zalreria

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemotePredictedFinalConsumption(
    @SerializedName("UncertainPrognoseFactors")
    val uncertainPrognosisFactors: UncertainPrognosisFactors? = null,
)
