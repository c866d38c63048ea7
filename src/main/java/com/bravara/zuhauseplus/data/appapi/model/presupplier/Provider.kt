package com.bravara.zuhauseplus.data.appapi.model.presupplier

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One previous provider found by the provider search.
 */
@Keep
data class Provider(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Name") val name: String? = null
) : Serializable
