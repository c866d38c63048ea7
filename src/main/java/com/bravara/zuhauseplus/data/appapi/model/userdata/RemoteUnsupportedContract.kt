package com.bravara.zuhauseplus.data.appapi.model.userdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Nicht unterstützter Vertrag.
 */
@Keep
data class RemoteUnsupportedContract(
    /** Titel für Navigationsmenü */
    @SerializedName("MenuEntryTitle") val menuEntryTitle: String? = null,
    /** Beschreibung für Navigationsmenü */
    @SerializedName("MenuEntryDescription") val menuEntryDescription: String? = null,
    /** Überschrift */
    @SerializedName("Title") val title: String? = null,
    /** Meldungstext */
    @SerializedName("Message") val message: String? = null,
    /** Vertragsnummer */
    @SerializedName("ContractNumber") val contractNumber: String? = null,
    /** Vertragstyp */
    @SerializedName("ContractType") val contractType: RemoteContractType? = null,
) : Serializable
