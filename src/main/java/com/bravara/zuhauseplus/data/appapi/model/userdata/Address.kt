/*
 * Postal address that Gson fills from German JSON keys; any key missing from the JSON leaves its
 * field null.
 */
package com.bravara.zuhauseplus.data.appapi.model.userdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Address(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("Land") val countryCode: String? = null,
    @SerializedName("Hausnummer") val houseNumber: String? = null,
    @SerializedName("Strasse") val street: String? = null,
    @SerializedName("Ortsteil") val district: String? = null,
    @SerializedName("Ort") val city: String? = null,
    @SerializedName("Plz") val zipCode: String? = null
) : Serializable
