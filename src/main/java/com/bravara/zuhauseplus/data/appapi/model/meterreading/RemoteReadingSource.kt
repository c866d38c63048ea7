/*
 * Names who supplied a meter reading, such as the customer, a supplier, a network operator or a
 * machine. JSON strings are matched against the SerializedName values.
 */
package com.bravara.zuhauseplus.data.appapi.model.meterreading

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class RemoteReadingSource {
    @SerializedName("Unbekannt")
    UNKNOWN,

    @SerializedName("Kunde")
    CUSTOMER,

    @SerializedName("Energiedienstleister")
    ENERGY_SUPPLIER,

    @SerializedName("Netzbetreiber")
    NETWORK_OPERATOR,

    @SerializedName("Maschine")
    MACHINE,

    @SerializedName("Kundenservice")
    CUSTOMER_SERVICE
}
