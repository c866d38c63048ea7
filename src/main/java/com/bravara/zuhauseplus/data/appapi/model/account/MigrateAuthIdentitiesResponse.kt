/*
 * Gson model for the migration reply; identityId is null when the key is absent.
 */
package com.bravara.zuhauseplus.data.appapi.model.account

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MigrateAuthIdentitiesResponse(
    @SerializedName("identityId")
    val identityId: String? = null
)
