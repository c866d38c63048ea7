/*
 * Request body that links a contract using a username, gpNumber, verification code and secret;
 * unlike the responses, its JSON keys start in lower case.
 */
package com.bravara.zuhauseplus.data.appapi.model.account

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Has no defaults, so every value must be supplied, and secretType is sent as a plain integer.
 */
@Keep
data class ConnectContractToMekRequest(

    @SerializedName("benutzername")
    val username: String,

    @SerializedName("gpNummer")
    val gpNumber: String,

    @SerializedName("verifizierungscode")
    val verificationCode: String,

    @SerializedName("secretTyp")
    val secretType: Int,

    @SerializedName("secretWert")
    val secretValue: String
)
