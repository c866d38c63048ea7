/*
 * Gson response holding two provider lists, one under the primary-list key and one under the
 * secondary-list key; each is null when its key is absent.
 */
package com.bravara.zuhauseplus.data.appapi.model.presupplier

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

@Keep
data class ProviderResponse(
    @SerializedName("PrimaereListe") val nameResults: ArrayList<Provider>? = null,
    @SerializedName("SekundaereListe") val aliasResults: ArrayList<Provider>? = null
) : Serializable
