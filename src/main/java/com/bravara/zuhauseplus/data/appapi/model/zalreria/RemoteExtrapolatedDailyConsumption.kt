/*
 * Gson reads one dated value into this; either field stays null when its key is missing.
 */
package com.bravara.zuhauseplus.data.appapi.model.zalreria

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteExtrapolatedDailyConsumption(
    @SerializedName("Date")
    val date: String? = null,
    @SerializedName("Value")
    val value: Double? = null
)
