/*
 * Wraps a user's e-mail address from the JSON key EmailAdresse; it is null when the key is absent.
 */
package com.bravara.zuhauseplus.data.appapi.model.userdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class RemoteCommunicationData(
    @SerializedName("EmailAdresse") val emailAddress: String? = null
) : Serializable
