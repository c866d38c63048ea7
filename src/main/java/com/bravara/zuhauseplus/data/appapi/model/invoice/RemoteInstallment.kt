/*
 * Gson model of one installment from the app API. Every field is nullable and defaults to null, so
 * keys missing from the JSON leave nulls. The SkipDeposit object maps to
 * RemoteInstallmentSkipReason.
 */
package com.bravara.zuhauseplus.data.appapi.model.invoice

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RemoteInstallment(
    @SerializedName("FaelligAm") val dueDate: String? = null,
    @SerializedName("Betrag") val amountInEuro: Double? = null,
    @SerializedName("BetragOffen") val outstandingAmountInEuro: Double? = null,
    @SerializedName("Zahlungssbetrag") val payedAmountInEuro: Double? = null,
    @SerializedName("AbschlagAenderbar") val isChangeable: Boolean? = null,
    @SerializedName("Ausgleichstatus") val balanceState: Int? = null,
    @SerializedName("SkipDeposit") val skipReason: RemoteInstallmentSkipReason? = null
)
