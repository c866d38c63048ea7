/*
 * Reads only the Sandy entry of the per-method results; Gson skips any other method keys.
 */
package com.bravara.zuhauseplus.data.appapi.model.consumptioncalculation

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RemoteInterpolatedConsumption(
    @SerializedName("Sandy")
    val dayAndMonthInterpolations: RemoteDayAndMonthInterpolations? = null
)
