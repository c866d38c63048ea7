/*
 * Wraps the nullable invoice token and is Serializable, so it can travel as a serialized object.
 */
package com.bravara.zuhauseplus.data.appapi.model.invoice

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class InvoiceTokenResult(
    @SerializedName("RechnungsPdfToken") val token: String? = null
) : Serializable
