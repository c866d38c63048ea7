/*
 * Gson request body pairing a meter reading with a household head count.
 */
package com.bravara.zuhauseplus.data.appapi.model.demo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DemoDataRequest(
    @SerializedName("meterReading")
    val mellaFenValue: Int,
    @SerializedName("numberOfHouseholdPeople")
    val householdPeopleCount: Int
)
