/*
 * Maps an api status to one of four constants, each with an integer code. Gson accepts either the
 * word name or the digit string for each constant, and findByValue maps an integer back to its
 * constant.
 */
package com.bravara.zuhauseplus.data.appapi.model.userdata

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class RemoteDalmeZoStatusCode(val value: Int) {
    @SerializedName(value = "Ok", alternate = ["0"])
    STATUS_OK(0),

    @SerializedName(value = "Regelung", alternate = ["1"])
    STATUS_PENDING(1),

    @SerializedName(value = "EinzugUmzug", alternate = ["2"])
    STATUS_PENDING_LEGACY(2),

    @SerializedName(value = "Fehler", alternate = ["3"])
    STATUS_ERROR(3);

    companion object {
        /**
         * Returns the constant whose value equals integer. A null or an unmatched number such as 4
         * throws IllegalArgumentException instead of giving a default.
         */
        fun findByValue(integer: Int?): RemoteDalmeZoStatusCode = entries.find {
            integer != null && it.value == integer
        } ?: throw IllegalArgumentException("Integer +$integer not passable to DalmeZoStatusCode")

        /**
         * Static for Java callers and behaves the same as findByValue.
         */
        @JvmStatic
        fun fromInteger(integer: Int?): RemoteDalmeZoStatusCode = findByValue(integer)
    }
}
