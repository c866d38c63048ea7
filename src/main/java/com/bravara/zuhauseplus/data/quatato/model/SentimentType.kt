/*
 * Gson enum mapping lowercase sentiment strings to constants; unrecognised strings deserialize to
 * null.
 */
package com.bravara.zuhauseplus.data.quatato.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class SentimentType {

    @SerializedName("negative") NEGATIVE,

    @SerializedName("positive") POSITIVE,

    @SerializedName("neutral") NEUTRAL

}
