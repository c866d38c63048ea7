/*
 * Response to saving a meter reading: ApiResponse plus a Result payload, which is null when the
 * server omits it.
 */
package com.bravara.zuhauseplus.data.appapi.model.meterreading

import androidx.annotation.Keep

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.google.gson.annotations.SerializedName

@Keep
data class ApiResponseSaveMeterReading(
    @SerializedName("Result") val result: SaveMeterReadingResult? = null
) : ApiResponse()
