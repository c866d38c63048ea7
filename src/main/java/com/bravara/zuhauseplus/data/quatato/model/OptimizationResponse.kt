/*
 * Gson model of the top-level response: an optional list of actions, null if missing.
 */
package com.bravara.zuhauseplus.data.quatato.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OptimizationResponse(

    @SerializedName("actions") val actions: List<OptimizationAction>? = null

)
