/*
 * Maps the JSON reaction strings to enum constants; Gson uses these names both when it reads
 * campaigns and when it writes reaction requests.
 */
package com.bravara.zuhauseplus.data.appapi.model.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class RemoteReactionType {
    @SerializedName("NoReaction")
    NO_REACTION,

    @SerializedName("Joined")
    JOINED,

    @SerializedName("Declined")
    DECLINED,

    @SerializedName("Finished")
    FINISHED
}
