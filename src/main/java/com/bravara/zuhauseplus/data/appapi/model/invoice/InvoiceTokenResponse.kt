/*
 * Extends ApiResponse with a nullable Result holding the invoice token, which stays null when the
 * JSON has no Result key.
 */
package com.bravara.zuhauseplus.data.appapi.model.invoice

import androidx.annotation.Keep

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.google.gson.annotations.SerializedName

@Keep
data class InvoiceTokenResponse(
    @SerializedName("Result") val result: InvoiceTokenResult? = null
) : ApiResponse()
