/*
 * Holds a customer record read by Gson from JSON, mapping each German key in @SerializedName to a
 * Kotlin property, with nested address and communication objects.
 */
package com.bravara.zuhauseplus.data.appapi.model.userdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All properties are nullable, so any absent key leaves its field null.
 */
@Keep
data class RemoteCustomer(
    @SerializedName("GPNummer")
    val customerNumber: String? = null,
    @SerializedName("Anschrift")
    val address: CustomerAddress? = null,
    @SerializedName("Kommunikationsdaten")
    val communicationData: RemoteCommunicationData? = null,
    @SerializedName("AnredeKurzAVN")
    val nameAndPrefix: String? = null
) : Serializable
