/*
 * Gson model holding an account id and a container id; both stay null when their keys are missing.
 */
package com.bravara.zuhauseplus.data.appapi.model.account

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FriendUserTypeInfoResponse(
    @SerializedName("AccountId")
    val accountId: Long? = null,
    @SerializedName("AccountContainerId")
    val accountContainerId: Long? = null
)
