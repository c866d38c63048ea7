/*
 * Interpolation methods a request can ask for, each written as its annotated string.
 */
package com.bravara.zuhauseplus.data.appapi.model.consumptioncalculation

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class InterpolationType {
    @SerializedName("Linear")
    LINEAR,

    @SerializedName("Sandy")
    SANDY
}
