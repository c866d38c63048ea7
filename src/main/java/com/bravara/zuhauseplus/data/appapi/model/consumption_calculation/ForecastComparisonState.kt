/*
 * A five-step rating of a forecast comparison, from MORE down to LESS. Gson maps each constant to
 * the German name annotated on it.
 */
package com.bravara.zuhauseplus.data.appapi.model.consumption_calculation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ForecastComparisonState {
    @SerializedName("Mehr")
    MORE,

    @SerializedName("EtwasMehr")
    LITTLE_MORE,

    @SerializedName("ExaktGleich")
    EXACTLY_SAME,

    @SerializedName("EtwasWeniger")
    LITTLE_LESS,

    @SerializedName("Weniger")
    LESS
}
