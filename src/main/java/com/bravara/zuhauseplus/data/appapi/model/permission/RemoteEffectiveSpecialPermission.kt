/*
 * One effective permission entry, pairing a purpose name with a nested status object that holds
 * the actual state enum.
 */
package com.bravara.zuhauseplus.data.appapi.model.permission

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RemoteEffectiveSpecialPermission(
    @SerializedName("sonderzweck") val purposeName: String? = null,
    @SerializedName("status") val state: RemotePermissionStates? = null,
)
