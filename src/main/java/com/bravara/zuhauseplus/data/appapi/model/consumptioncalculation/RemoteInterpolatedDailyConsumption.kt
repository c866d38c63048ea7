/*
 * One interpolated daily point; the date is kept as the unparsed JSON string, and both fields may
 * be null.
 */
package com.bravara.zuhauseplus.data.appapi.model.consumptioncalculation

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RemoteInterpolatedDailyConsumption(
    @SerializedName("Date") val date: String? = null,
    @SerializedName("Value") val value: Double? = null
)
