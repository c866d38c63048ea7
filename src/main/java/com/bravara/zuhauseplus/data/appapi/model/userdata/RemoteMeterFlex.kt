/*
 * Pairs a meter number with a list of RemoteMeterCounter entries, so each counter carries its own
 * OBIS code and digit counts.
 */
package com.bravara.zuhauseplus.data.appapi.model.userdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class RemoteMeterFlex(
    @SerializedName("Zaehlernummer")
    val meterNumber: String? = null,
    @SerializedName("Zaehlwerke")
    val counters: List<RemoteMeterCounter>? = null
) : Serializable
