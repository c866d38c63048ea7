/*
 * Gson model for an extra survey question: its public_hash_id and text, both nullable.
 */
package com.bravara.zuhauseplus.data.zenloop

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AdditionalQuestion(@SerializedName("public_hash_id") val id: String? = null,
                              @SerializedName("question") val question: String? = null)
