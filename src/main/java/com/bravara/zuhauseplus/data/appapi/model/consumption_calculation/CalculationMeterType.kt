/*
 * Meter kind for consumption calculation requests, which Gson serializes under the German names
 * annotated below.
 */
package com.bravara.zuhauseplus.data.appapi.model.consumption_calculation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class CalculationMeterType {
    @SerializedName("EinZaehlwerk")
    ONE_COUNTER_METER,

    @SerializedName("MultiZaehlwerke")
    MULTI_COUNTER_METER
}
