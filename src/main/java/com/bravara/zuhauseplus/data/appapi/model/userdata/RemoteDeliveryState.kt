package com.bravara.zuhauseplus.data.appapi.model.userdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Accepts either the name or the numeric ID, so "Aktiv" and "1" both give ACTIVE. Writing always
 * emits the name, and an unmatched value reads as null.
 */
@Keep
enum class RemoteDeliveryState {
    /**
     * Name: Zukünftig Aktiv,
     * ID: 0
     */
    @SerializedName(value = "ZukuenftigAktiv", alternate = ["0"])
    UP_COMING_ACTIVE,

    /**
     * Name: Aktiv,
     * ID: 1
     */
    @SerializedName(value = "Aktiv", alternate = ["1"])
    ACTIVE,

    /**
     * Name: Gekündigt,
     * ID: 2
     */
    @SerializedName(value = "Gekuendigt", alternate = ["2"])
    TERMINATED,

    /**
     * Name: Beendet,
     * ID: 3
     */
    @SerializedName(value = "Beendet", alternate = ["3"])
    FINISHED,

    /**
     * Name: Storniert,
     * ID: 4
     */
    @SerializedName(value = "Storniert", alternate = ["4"])
    CANCELLED,

    /**
     * Name: Bestätigung NB fehlt,
     * ID: 5
     */
    @SerializedName(value = "BestaetigungNBfehlt", alternate = ["5"])
    CONFIRMATION_MISSING
}
