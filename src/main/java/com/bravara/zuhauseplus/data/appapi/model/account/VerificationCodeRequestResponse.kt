/*
 * Reply to a verification code request; channelForRequest is a plain Int and stays 0 when its key
 * is missing.
 */
package com.bravara.zuhauseplus.data.appapi.model.account

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class VerificationCodeRequestResponse(
    @SerializedName("VersandErfolgtUeber")
    val channelForRequest: Int = 0
) : Serializable
