/*
 * Request body for migrating auth identities, written by Gson under the annotated JSON keys rather
 * than the property names.
 */
package com.bravara.zuhauseplus.data.appapi.model.account

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and Gson leaves out null fields by default, so fields that are
 * never set are not sent.
 */
@Keep
data class MigrateAuthIdentitiesRequest(
    @SerializedName("AccountContainerId")
    val accountContainerId: Long? = null,
    @SerializedName("GpNummer")
    val gpNumber: String? = null,
    @SerializedName("UserName")
    val username: String? = null,
    @SerializedName("oAuthUserName")
    val oAuthUserName: String? = null
)
