/*
 * Gson model of a service status check. It holds reachability flags for the customer, friends and
 * OAuth APIs, downtime and registration switches, and texts for a disabled registration or an
 * outage.
 */
package com.bravara.zuhauseplus.data.appapi.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves the flag false or the text
 * null.
 */
@Keep
data class ApiCheckResult(

    @SerializedName("IstKundenApiErreichbar")
    val isCustomerApiAvailable: Boolean = false,

    @SerializedName("IstFriendsApiErreichbar")
    val isFriendApiAvailable: Boolean = false,

    @SerializedName("IstOAuthApiErreichbar")
    val isOauthAvailable: Boolean = false,

    @SerializedName("DownTimeKundeAktiv")
    val isDowntime: Boolean = false,

    @SerializedName("KundenRegistrierungAktiv")
    val isCustomerRegistrationAvailable: Boolean = false,

    @SerializedName("KundenRegistrierungNichtAktivMessage")
    val customerRegistrationDisabledMessage: String? = null,

    @SerializedName("KundenRegistrierungLink")
    val registrationUrl: String? = null,

    @SerializedName("Title")
    val apiHealthTitle: String? = null,

    @SerializedName("Ausfallmeldung")
    val apiHealthMessage: String? = null
)
