/*
 * Carries only a customer's postal code, read from the JSON key Plz.
 */
package com.bravara.zuhauseplus.data.appapi.model.userdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class CustomerAddress(
    @SerializedName("Plz") val zipCode: String? = null
) : Serializable
