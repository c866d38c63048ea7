/*
 * Request body that pairs a campaign id and contract number with one reaction, which Gson writes
 * under capitalized JSON keys.
 */
package com.bravara.zuhauseplus.data.appapi.model.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CampaignReactionRequest(
    @SerializedName("CampaignId") val campaignId: Int,
    @SerializedName("ContractNumber") val contractNumber: String,
    @SerializedName("ReactionType") val reactionType: RemoteReactionType
)
