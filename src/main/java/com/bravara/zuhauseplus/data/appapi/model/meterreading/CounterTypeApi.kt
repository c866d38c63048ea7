/*
 * Meter counter types, which Gson maps from the JSON strings HT and NT.
 */
package com.bravara.zuhauseplus.data.appapi.model.meterreading

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class CounterTypeApi {
    @SerializedName("HT") HT,
    @SerializedName("NT") NT
}
