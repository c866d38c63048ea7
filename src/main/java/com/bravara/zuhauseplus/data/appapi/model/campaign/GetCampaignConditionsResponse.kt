/*
 * Gson target holding per-condition results and an overall eligibility flag; each field stays null
 * when its key is missing.
 */
package com.bravara.zuhauseplus.data.appapi.model.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetCampaignConditionsResponse(
    @SerializedName("Conditions") val conditions: List<RemoteConditionResult>? = null,
    @SerializedName("IsEligible") val isEligible: Boolean? = null
)
