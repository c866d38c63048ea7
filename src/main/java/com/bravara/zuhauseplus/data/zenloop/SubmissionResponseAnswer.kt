/*
 * Gson model holding a submission's id, read from the "id" field.
 */
package com.bravara.zuhauseplus.data.zenloop

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SubmissionResponseAnswer(@SerializedName("id") val submissionId: String? = null)
