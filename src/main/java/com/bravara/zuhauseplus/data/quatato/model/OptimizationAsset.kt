package com.bravara.zuhauseplus.data.quatato.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a JSON key that is absent stays null.
 */
@Keep
data class OptimizationAsset(

    @SerializedName("content") val content: String? = null,

    /** Mime Type of the returned asset */
    @SerializedName("mimeType") val mimeType: String? = null,

    /** URL of the content */
    @SerializedName("contentUrl") val contentUrl: String? = null,

    @SerializedName("responses") val responses: List<OptimizationAssetResponse>? = null

)
