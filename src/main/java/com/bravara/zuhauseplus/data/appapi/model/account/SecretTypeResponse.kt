/*
 * Secret kind plus registration code; secretType is null when it is missing or matches no
 * RemoteSecretType constant.
 */
package com.bravara.zuhauseplus.data.appapi.model.account

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class SecretTypeResponse(
    @SerializedName("SecretType")
    val secretType: RemoteSecretType? = null,
    @SerializedName("Registrierungsnummer")
    val registrationCode: String? = null
) : Serializable
