/*
 * Classifies how a meter reading value was obtained, from estimates to smart-meter or standard
 * readings. Gson exchanges these constants through their SerializedName strings.
 */
package com.bravara.zuhauseplus.data.appapi.model.meterreading

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class RemoteMeterReadingType {
    /**
     * UNKNOWN maps only the exact "Unbekannt" string. Gson returns null, not this constant, for
     * strings matching no SerializedName.
     */
    @SerializedName("Unbekannt")
    UNKNOWN,

    @SerializedName("SchaetzungMitFragwuerdigerGenauigkeit")
    ESTIMATION_LOW_ACCURACY,

    @SerializedName("SchaetzungMitHoherGenauigkeit")
    ESTIMATION_HIGH_ACCURACY,

    @SerializedName("Verknuepft")
    CONNECTED,

    @SerializedName("Rueckrechnung")
    BACKWARDS_INVOICE,

    @SerializedName("IntelligenterZaehler")
    INTELLIGENT_COUNTER,

    @SerializedName("StandardAblesung")
    STANDARD_READING
}
