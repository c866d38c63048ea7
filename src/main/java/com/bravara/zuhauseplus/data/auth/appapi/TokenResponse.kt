/*
 * Gson target for the token reply. A token missing from the JSON stays null.
 */
package com.bravara.zuhauseplus.data.auth.appapi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TokenResponse(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null
)
