/*
 * Holds the daily and monthly interpolated series of one interpolation method; each list stays
 * null when the server omits its key.
 */
package com.bravara.zuhauseplus.data.appapi.model.consumptioncalculation

import androidx.annotation.Keep

import com.bravara.zuhauseplus.data.appapi.model.zalreria.RemoteMonthlyConsumption
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteDayAndMonthInterpolations(
    @SerializedName("TagesInterpolationen")
    val interpolatedDailyConsumption: List<RemoteInterpolatedDailyConsumption>? = null,
    @SerializedName("MonatsInterpolationen")
    val interpolatedMonthlyConsumption: List<RemoteMonthlyConsumption>? = null
)
