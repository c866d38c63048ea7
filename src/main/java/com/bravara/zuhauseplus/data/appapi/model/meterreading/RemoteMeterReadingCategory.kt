package com.bravara.zuhauseplus.data.appapi.model.meterreading

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The category of a meter reading
 *
 * @property ELECTRICITY electricity
 * @property GAS gas
 * @property WATER water
 * @property WASTE_WATER waste water
 * @property LOCAL_HEATING local heating
 * @property DISTRICT_HEATING district heating
 * @property PURCHASE_CONTRACT purchase contract
 * @property INSURANCE_OPTION insurance option
 * @property SOLAR solar
 */
@Keep
enum class RemoteMeterReadingCategory {
    /**
     * Gson matches these exact German API strings, and an unlisted value parses as null. A Kotlin
     * constant can be renamed freely, but changing its string breaks parsing.
     */
    @SerializedName("Strom")
    ELECTRICITY,
    @SerializedName("Gas")
    GAS,
    @SerializedName("Wasser")
    WATER,
    @SerializedName("Schmutzwasser")
    WASTE_WATER,
    @SerializedName("Nahwaerme")
    LOCAL_HEATING,
    @SerializedName("Fernwaerme")
    DISTRICT_HEATING,
    @SerializedName("Kaufvertrag")
    PURCHASE_CONTRACT,
    @SerializedName("Versicherungsoption")
    INSURANCE_OPTION,
    @SerializedName("Solar")
    SOLAR
}
