/*
 * Gson model of a secret check reply: whether the user is already registered, plus a login token,
 * gpNumber, long and short greetings, the existing username and communication channels.
 */
package com.bravara.zuhauseplus.data.appapi.model.account

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable so an instance can go through Java serialization; since every parameter
 * has a default, Gson leaves isAlreadyRegistered false when its key is missing.
 */
@Keep
data class CheckSecretResponse(

    @SerializedName("IsAlreadyRegistered")
    val isAlreadyRegistered: Boolean = false,

    @SerializedName("LoginToken")
    val loginToken: String? = null,

    @SerializedName("GPNummer")
    val gpNumber: String? = null,

    @SerializedName("AnredeLang")
    val greetingLong: String? = null,

    @SerializedName("AnredeKurz")
    val greetingShort: String? = null,

    @SerializedName("Benutzername")
    val existingUsername: String? = null,

    @SerializedName("Kommunikationskanaele")
    val channels: List<RemoteCommunicationChannel>? = null
): Serializable
