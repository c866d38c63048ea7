/*
 * Gson model of an account type reply: friend and customer flags, an info object for each role,
 * and an optional error message with its own flag.
 */
package com.bravara.zuhauseplus.data.appapi.model.account

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON reads as null
 * rather than false.
 */
@Keep
data class AccountTypeResponse(
    @SerializedName("IsFriend")
    val isFriend: Boolean? = null,

    @SerializedName("IsCustomer")
    val isCustomer: Boolean? = null,

    @SerializedName("FriendInfo")
    val friendInfoResponse: FriendUserTypeInfoResponse? = null,

    @SerializedName("CustomerInfo")
    val customerInfoResponse: CustomerUserTypeInfoResponse? = null,

    @SerializedName("HasErrorMessage")
    val hasErrorMessage: Boolean? = null,

    @SerializedName("ErrorMessage")
    val errorMessage: String? = null,
)
