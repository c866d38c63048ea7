/*
 * Five-step comparison rating that Gson maps to and from the annotated strings; a string matching
 * none of them deserializes to null.
 */
package com.bravara.zuhauseplus.data.appapi.model.energycheck

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ComparisonState {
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
