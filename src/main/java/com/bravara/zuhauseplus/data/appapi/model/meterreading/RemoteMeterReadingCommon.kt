package com.bravara.zuhauseplus.data.appapi.model.meterreading

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Common meter reading information.
 *
 * @property actualDate Defines the actual meter reading date
 * @property type Defines the type of the meter reading
 * @property source Defines the source of the meter reading
 * @property meterReadingRecordEntry Defines the obis entries related to the meter reading.
 */
@Keep
data class RemoteMeterReadingCommon(
    @SerializedName("IstAblesedatum") val actualDate: String? = null,
    @SerializedName("Ableseart") val type: RemoteMeterReadingType? = null,
    @SerializedName("AbleseHerkunft") val source: RemoteReadingSource? = null,
    @SerializedName("AblesebelegZaehler") val meterReadingRecordEntry: List<RemoteMeterRecordEntry>? = null
)
