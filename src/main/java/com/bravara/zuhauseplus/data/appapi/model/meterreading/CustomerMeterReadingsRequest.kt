/*
 * Request body for customer meter readings, sending the tariff list and the gas consumption
 * information. Both are nullable, and Gson by default leaves null fields out of the JSON.
 */
package com.bravara.zuhauseplus.data.appapi.model.meterreading

import androidx.annotation.Keep

import com.bravara.zuhauseplus.data.appapi.model.zalreria.GasConsumptionInformation
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteTariff
import com.google.gson.annotations.SerializedName

@Keep
data class CustomerMeterReadingsRequest(
    @SerializedName("Tarife") val tariffs: List<RemoteTariff>? = null,
    @SerializedName("GasInformationen") val gasInformation: GasConsumptionInformation? = null
)
