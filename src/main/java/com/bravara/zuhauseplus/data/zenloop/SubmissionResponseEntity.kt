/*
 * Gson wrapper whose nullable "answer" object carries the submission's id.
 */
package com.bravara.zuhauseplus.data.zenloop

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SubmissionResponseEntity(@SerializedName("answer") val answer: SubmissionResponseAnswer? = null)
