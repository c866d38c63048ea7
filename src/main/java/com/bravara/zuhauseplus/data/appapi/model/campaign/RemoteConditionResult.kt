/*
 * Gson target for a single condition check: its type, whether it is met ("IsComplied"), and a
 * description, each null when absent.
 */
package com.bravara.zuhauseplus.data.appapi.model.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteConditionResult(
    @SerializedName("ConditionType") val conditionType: String? = null,
    @SerializedName("IsComplied") val isComplied: Boolean? = null,
    @SerializedName("Description") val description: String? = null
)
