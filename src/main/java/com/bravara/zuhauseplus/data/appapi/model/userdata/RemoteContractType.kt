/*
 * Maps the API's German contract category strings, such as Strom or Gas, to enum constants for
 * Gson.
 */
package com.bravara.zuhauseplus.data.appapi.model.userdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class RemoteContractType {
    @SerializedName(value = "Strom") ELECTRICITY,
    @SerializedName(value = "Gas") GAS,
    @SerializedName(value = "Waermestrom") HEAT_ELECTRICITY
}
