package com.bravara.zuhauseplus.data.appapi.model.meterreading

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Defines details for a Counter Record
 *
 * @property counterType The type of a counter record
 * @property obisCode The obis code related to the meter reading
 * @property value The related meter reading
 */
@Keep
data class RemoteMeterReadingMellaFen(
    @SerializedName("ZaehlwerkArt") val counterType: CounterTypeApi? = null,
    @SerializedName("ObisKennziffer") val obisCode: String? = null,
    @SerializedName("Zaehlerstand") val value: Double? = null
)
