package com.bravara.zuhauseplus.data.zenloop

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of the additional-answer call: the satisfaction score as text.
 */
@Keep
data class AdditionalAnswerRequest(@SerializedName("score") val score: String? = null)
