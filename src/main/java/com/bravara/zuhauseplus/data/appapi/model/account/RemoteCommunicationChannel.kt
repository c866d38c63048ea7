/*
 * Gson model of one contact channel, made Serializable so that Java serialization can carry it.
 */
package com.bravara.zuhauseplus.data.appapi.model.account

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps isPhone false
 * when IsTelefon is missing.
 */
@Keep
data class RemoteCommunicationChannel(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("IsTelefon")
    val isPhone: Boolean = false,
    @SerializedName("Value")
    val value: String? = null,
    @SerializedName("DisplayValue")
    val displayValue: String? = null
) : Serializable
