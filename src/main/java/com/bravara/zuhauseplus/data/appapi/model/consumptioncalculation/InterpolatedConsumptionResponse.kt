/*
 * Response of the consumption calculation, holding one interpolated result and a second one for
 * gas in kWh; either stays null when its key is absent.
 */
package com.bravara.zuhauseplus.data.appapi.model.consumptioncalculation

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class InterpolatedConsumptionResponse(
    @SerializedName("InterpolierterVerbrauch")
    val interpolatedConsumption: RemoteInterpolatedConsumption? = null,
    @SerializedName("InterpolierterGasVerbrauchInKwH")
    val interpolatedGasConsumptionInKwh: RemoteInterpolatedConsumption? = null
)
