/*
 * Decodes a contract duration unit from JSON through Gson, accepting the German name or its
 * numeric string, and from a plain integer through fromInteger.
 */
package com.bravara.zuhauseplus.data.appapi.model.userdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class RemoteContractDurationUnit(val value: Int) {
    @SerializedName(value = "Tage", alternate = ["0"])
    DAYS(0),
    @SerializedName(value = "Wochen", alternate = ["1"])
    WEEKS(1),
    @SerializedName(value = "Monate", alternate = ["2"])
    MONTHS(2),
    @SerializedName(value = "Jahre", alternate = ["3"])
    YEARS(3);

    companion object {
        // A null value falls back to DAYS
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun fromInteger(integer: Int?): RemoteContractDurationUnit {
            // A null input returns on the first pass, and a matching value returns at once; for
            // example, 2 gives MONTHS.
            RemoteContractDurationUnit.values().forEach {
                when {
                    integer != null && it.value == integer -> {
                        return it
                    }
                    integer == null -> {
                        return DAYS
                    }
                }
            }
            // Reached only for a non-null integer outside 0 to 3, such as 7.
            throw IllegalArgumentException("Integer +$integer not passable to ContractDurationUnit")
        }
    }
}
