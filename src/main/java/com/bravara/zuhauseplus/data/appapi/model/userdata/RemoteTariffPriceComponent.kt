package com.bravara.zuhauseplus.data.appapi.model.userdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Teil eines Tarifpreises.
 */
@Keep
data class RemoteTariffPriceComponent(
    /** Bezeichnung des Preisbestandteils */
    @SerializedName("Bezeichnung") val label: String? = null,
    /** Brutto-/Netto-Kennzeichen */
    @SerializedName("BruttoNettoKennzeichen") val grossNetIndicator: String? = null,
    /** Einheit des Werts */
    @SerializedName("Werteinheit") val valueUnit: String? = null,
    /** Wert des Preisbestandteils */
    @SerializedName("Wert") val value: Double? = null,
    /** Gültigkeitsbeginn */
    @SerializedName("GueltigAb") val validFrom: String? = null,
    /** Gültigkeitsende */
    @SerializedName("GueltigBis") val validTo: String? = null,
    /** Staffelpreis von */
    @SerializedName("StaffelpreisVon") val graduatedPriceFrom: Long? = null,
    /** Staffelpreis bis */
    @SerializedName("StaffelpreisBis") val graduatedPriceTo: Long? = null,
    /** Umsatzsteuersatz */
    @SerializedName("UmsatzsteuerSatz") val vatRate: Double? = null,
) : Serializable
