/*
 * Maps the JSON values "0", "1" and "2" to three secret kinds; any value that matches none of them
 * becomes null.
 */
package com.bravara.zuhauseplus.data.appapi.model.account

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class RemoteSecretType {
    @SerializedName("0") IBAN,
    @SerializedName("1") BIRTHDAY,
    @SerializedName("2") ZIP
}
