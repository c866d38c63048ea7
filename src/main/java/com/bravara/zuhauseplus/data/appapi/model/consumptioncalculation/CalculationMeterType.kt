/*
 * Names the calculation kind sent with a consumption request. Gson writes each constant as its
 * annotated string.
 */
package com.bravara.zuhauseplus.data.appapi.model.consumptioncalculation

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class CalculationMeterType {
    @SerializedName("EinZaehlwerk")
    ONE_COUNTER_METER,

    @SerializedName("MultiZaehlwerke")
    MULTI_COUNTER_METER
}
