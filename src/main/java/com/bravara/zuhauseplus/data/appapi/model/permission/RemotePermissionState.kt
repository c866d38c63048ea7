/*
 * Gson maps the JSON status strings to these constants by their annotations; a string matching
 * none of them deserializes as null.
 */
package com.bravara.zuhauseplus.data.appapi.model.permission

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class RemotePermissionState {
    @SerializedName("Widerrufen")
    REVOKED,

    @SerializedName("Aktiv")
    ACTIVE,

    @SerializedName("Unbekannt")
    UNKNOWN,
}
