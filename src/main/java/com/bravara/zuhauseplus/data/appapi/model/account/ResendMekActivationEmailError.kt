/*
 * Error body for resending the activation email; it extends ApiResponse with a nested Result
 * object that may be null.
 */
package com.bravara.zuhauseplus.data.appapi.model.account

import androidx.annotation.Keep

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.google.gson.annotations.SerializedName

@Keep
data class ResendMekActivationEmailError(
    @SerializedName("Result")
    val result: ResendMekActivationEmailErrorResult? = null
) : ApiResponse()
