package com.bravara.zuhauseplus.data.appapi.model.meterreading

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The obisKennziffer and the related counter value
 * @property obis The obis code related to the reading
 * @property meterReading The meter reading itself
 */
@Keep
data class RemoteMeterReadingEntry(
    @SerializedName("obisKennziffer") val obis: String,
    @SerializedName("zaehlerstand") val meterReading: Double
)
