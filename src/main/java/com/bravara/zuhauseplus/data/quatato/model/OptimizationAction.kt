/*
 * Gson model of one returned action, with an optional name and asset that stay null when absent.
 */
package com.bravara.zuhauseplus.data.quatato.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OptimizationAction(

    /** Name of the action */
    @SerializedName("name") val actionName: String? = null,

    @SerializedName("asset") val asset: OptimizationAsset? = null

)
