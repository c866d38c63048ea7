/*
 * Error body of a forecast call, giving an error type string and the readings it flags, built on
 * ApiResponse.
 */
package com.bravara.zuhauseplus.data.appapi.model.zalreria

import androidx.annotation.Keep
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Both fields stay null when absent from the JSON.
 */
@Keep
data class ForecastErrorResponse(
    @SerializedName("ErrorType")
    val errorType: String? = null,
    @SerializedName("ProblematicReading")
    val problematicReadings: List<ForecastErrorMeterReading>? = null
) : ApiResponse()
