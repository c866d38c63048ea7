/*
 * Gson target for a list of campaigns; the list stays null when "Campaigns" is absent.
 */
package com.bravara.zuhauseplus.data.appapi.model.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetActiveCampaignsResponse(
    @SerializedName("Campaigns") val campaigns: List<RemoteCampaign>? = null
)
