/*
 * Pairs one meter number with its list of RemoteMeterReadingMellaFen entries from JSON. Both are
 * null when their keys are absent.
 */
package com.bravara.zuhauseplus.data.appapi.model.meterreading

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RemoteMeterRecordEntry(
    @SerializedName("Zaehlernummer") val meterNumber: String? = null,
    @SerializedName("AblesebelegZaehlerwerk") val meterReadingMellaFenEntries: List<RemoteMeterReadingMellaFen>? = null
)
