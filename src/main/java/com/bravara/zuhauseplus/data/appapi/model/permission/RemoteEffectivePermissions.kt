/*
 * Gson-mapped wrapper for the list of effective permission entries; the list is null when the JSON
 * lacks that key.
 */
package com.bravara.zuhauseplus.data.appapi.model.permission

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RemoteEffectivePermissions(
    @SerializedName("EffektiveSonderzwecke") val permissions: List<RemoteEffectiveSpecialPermission>? = null,
)
