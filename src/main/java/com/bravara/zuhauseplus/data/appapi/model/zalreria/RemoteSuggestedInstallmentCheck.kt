/*
 * Gson maps each listed JSON string to one constant through @SerializedName, so the strings must
 * match the response exactly, spelling included.
 */
package com.bravara.zuhauseplus.data.appapi.model.zalreria

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class RemoteSuggestedInstallmentCheck {
    @SerializedName("GutschriftOhneAbschlagsempfehlung")
    REFUND_WITHOUT_INSTALLMENT_SUGGESTION,

    @SerializedName("GutschriftMitAbschlagsempfehlung")
    REFUND_WITH_INSTALLMENT_SUGGESTION,

    @SerializedName("NachzahlungMitAbschlagsemfehlung")
    SHORTFALL_WITH_INSTALLMENT_SUGGESTION,

    @SerializedName("NachzahlungOhneAbschlagsemfehlung")
    SHORTFALL_WITHOUT_INSTALLMENT_SUGGESTION,

    /**
     * Only the string Unbekannt selects UNKNOWN; Gson's default enum adapter turns any other
     * unlisted string into null.
     */
    @SerializedName("Unbekannt")
    UNKNOWN,
}
