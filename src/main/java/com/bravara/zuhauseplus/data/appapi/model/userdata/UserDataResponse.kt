/*
 * Holds the user data payload Gson reads from the api: contract containers, the customer, DalmeZo
 * statuses, unsupported contracts, correspondence addresses, contract numbers with paper
 * communication and a link string. Each field is nullable and defaults to null, so an absent key
 * leaves it null. Serializable lets the whole response go through Java serialization.
 */
package com.bravara.zuhauseplus.data.appapi.model.userdata

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class UserDataResponse(
    @SerializedName("VertragsContainer")
    val contracts: List<RemoteContractContainer>? = null,
    @SerializedName("Vertragspartner")
    val customer: RemoteCustomer? = null,
    @SerializedName("WechselAuftraege")
    val dalmeZoStatuses: List<RemoteDalmeZoStatus>? = null,
    @SerializedName("UnsupportedContracts")
    val unsupportedContracts: List<RemoteUnsupportedContract>? = null,
    @SerializedName("AktiveVertragsKorrespondenzEmailAdressen")
    val activeContractCorrespondenceEmailAddress: List<String>? = null,
    @SerializedName("AktiveVertragsnummernMitPapierkommunikation")
    val paperCommunicationContracts: List<String>? = null,
    @SerializedName("DscLinkout")
    val dscLinkOut: String? = null
) : Serializable
