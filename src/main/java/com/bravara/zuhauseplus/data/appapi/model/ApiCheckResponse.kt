/*
 * Gson model that pairs an optional ApiCheckResult under "Result" with the inherited ApiResponse
 * fields.
 */
package com.bravara.zuhauseplus.data.appapi.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApiCheckResponse(
    @SerializedName("Result")
    val result: ApiCheckResult? = null
) : ApiResponse()
