package com.bravara.zuhauseplus.data.appapi.model.zalreria

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data representing meter readings
 *
 * @property dateTimeUtc [String] Date and time in UTC.
 * @property readingCubicMeters [Double] Meter reading.
 * @property readingType [String] Reading type.
 * @property readingSource [String] Reading source.
 */
@Keep
data class ForecastErrorMeterReading(
    @SerializedName("dateTimeUtc")
    val dateTimeUtc: String? = null,
    @SerializedName("readingCubicMeters")
    val readingCubicMeters: Double? = null,
    @SerializedName("readingType")
    val readingType: String? = null,
    @SerializedName("readingSource")
    val readingSource: String? = null
)
