/*
 * Gson target for one campaign; the reaction and decision decode into enums, and fields whose keys
 * are absent stay null.
 */
package com.bravara.zuhauseplus.data.appapi.model.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the fields that Gson reads by reflection.
 */
@Keep
data class RemoteCampaign(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("CampaignType") val campaignType: String? = null,
    @SerializedName("ReactionType") val reactionType: RemoteReactionType? = null,
    @SerializedName("DecisionType") val decisionType: RemoteDecisionType? = null,
    @SerializedName("Description") val description: String? = null
)
