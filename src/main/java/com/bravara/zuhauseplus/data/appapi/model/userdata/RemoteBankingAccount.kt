/*
 * Bank account details that Gson maps from German JSON keys, holding both the domestic account
 * number with bank code and the IBAN with BIC; each may be null.
 */
package com.bravara.zuhauseplus.data.appapi.model.userdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class RemoteBankingAccount(
    @SerializedName("Kontonummer") val accountNumber: String? = null,
    @SerializedName("Bankleitzahl") val bankCode: String? = null,
    @SerializedName("Iban") val iban: String? = null,
    @SerializedName("Bic") val bic: String? = null,
    @SerializedName("Bankname") val nameOfBank: String? = null,
    @SerializedName("Kontoinhaber") val accountHolder: String? = null
) : Serializable
