/*
 * Groups a list of price entries under one scale band, bounded by a from value and an up-to value,
 * each null when the response omits it.
 */
package com.bravara.zuhauseplus.data.appapi.model.userdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class RemotePriceDataScale(
    @SerializedName("StaffelpreisVon") val scalePriceFrom: Double? = null,
    @SerializedName("StaffelpreisBis") val scalePriceUpTo: Double? = null,
    @SerializedName("Preisdaten") val priceData: List<RemotePriceData>? = null
) : Serializable
