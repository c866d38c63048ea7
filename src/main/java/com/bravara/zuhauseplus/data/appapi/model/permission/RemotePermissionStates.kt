/*
 * Nested status object whose single field carries the effective state, read from its own JSON key.
 */
package com.bravara.zuhauseplus.data.appapi.model.permission

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RemotePermissionStates(
    @SerializedName("effektiverStatus") val state: RemotePermissionState? = null,
)
