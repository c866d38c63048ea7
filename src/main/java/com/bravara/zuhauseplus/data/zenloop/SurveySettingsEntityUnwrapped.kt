package com.bravara.zuhauseplus.data.zenloop

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

// the inner unwrapped settings data class
@Keep
data class SurveySettingsEntityUnwrapped(@SerializedName("public_hash_id") val surveyId: String? = null,
                                         @SerializedName("question") val npsQuestion: String? = null,
                                         @SerializedName("label_score_min") val minScoreLabel: String? = null,
                                         @SerializedName("label_score_max") val maxScoreLabel: String? = null,
                                         @SerializedName("comment_page_message") val commentRequest: String? = null,
                                         @SerializedName("thank_you_page_message") val successMessage: String? = null,
                                         @SerializedName("additional_questions") val additionalQuestions: List<AdditionalQuestion>? = null)
