package com.bravara.zuhauseplus.data.quatato.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A sentiment string not in SentimentType deserializes to null here.
 */
@Keep
data class OptimizationAssetResponse(

    /** Code to identify the response */
    @SerializedName("code") val responseCode: String? = null,

    @SerializedName("sentiment") val sentimentType: SentimentType? = null,

    /** Label of the response */
    @SerializedName("label") val label: String? = null

)
