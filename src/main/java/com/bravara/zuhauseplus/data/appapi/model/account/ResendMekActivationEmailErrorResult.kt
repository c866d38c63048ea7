/*
 * Holds the lock expiry exactly as the server sends it, as an unparsed string.
 */
package com.bravara.zuhauseplus.data.appapi.model.account

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResendMekActivationEmailErrorResult(
    @SerializedName("LockedUntilDate")
    val lockedUntilDate: String? = null
)
