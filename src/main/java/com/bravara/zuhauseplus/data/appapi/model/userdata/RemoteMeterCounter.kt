/*
 * Describes one counter of a meter, read from JSON, with its OBIS code, integer and fraction digit
 * counts, and counter type.
 */
package com.bravara.zuhauseplus.data.appapi.model.userdata

import androidx.annotation.Keep
import com.bravara.zuhauseplus.data.appapi.model.meterreading.CounterTypeApi
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A ZaehlwerkArt value that matches no CounterTypeApi constant leaves counterComponentType null
 * under Gson's enum handling.
 */
@Keep
data class RemoteMeterCounter(
    @SerializedName("OBISKennziffer")
    val obisCode: String? = null,
    @SerializedName("Vorkommastellen")
    val integerDigits: Int? = null,
    @SerializedName("Nachkommastellen")
    val fractionDigits: Int? = null,
    @SerializedName("ZaehlwerkArt")
    val counterComponentType: CounterTypeApi? = null
) : Serializable
