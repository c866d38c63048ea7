/*
 * Contract types that Gson reads from JSON as either the German name or its numeric index written
 * as a string.
 */
package com.bravara.zuhauseplus.data.appapi.model.userdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class PredictionContractTypeRemote {
    /**
     * When writing, Gson always uses the value name, such as Strom; the digit, such as "0", is
     * accepted only when reading.
     */
    @SerializedName(value = "Strom", alternate = ["0"])
    ELECTRICITY,

    @SerializedName(value = "Gas", alternate = ["1"])
    GAS,

    @SerializedName(value = "Waermestrom", alternate = ["2"])
    HEAT_ELECTRICITY,

    @SerializedName(value = "WaermestromMix", alternate = ["3"])
    HEAT_ELECTRICITY_MIX,

    @SerializedName(value = "WaermestromDuo", alternate = ["4"])
    HEAT_ELECTRICITY_DUO
}
