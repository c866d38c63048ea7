/*
 * Gson model of a customer's account id, container id and gpNumber.
 */
package com.bravara.zuhauseplus.data.appapi.model.account

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Here gpNumber parses as a Long, while AuthIdentitiesContainer and CheckSecretResponse hold it as
 * a String.
 */
@Keep
data class CustomerUserTypeInfoResponse(
    @SerializedName("AccountId")
    val accountId: Long? = null,

    @SerializedName("AccountContainerId")
    val accountContainerId: Long? = null,

    @SerializedName("GPNummer")
    val gpNumber: Long? = null
)
