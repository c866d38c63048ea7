/*
 * A difference reason with its explanation. It is Serializable, and as an
 * EntryDisplayValueProvider it is shown by its reason text.
 */
package com.bravara.zuhauseplus.data.appapi.model.meterreading

import android.content.Context

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import entrydisplay.EntryDisplayValueProvider

import java.io.Serializable

/**
 * Meter Reading Difference Reasons
 */
@Keep
data class MeterReadingDifferenceReason(
    @SerializedName("Grund") val reason: String? = null,
    @SerializedName("Erklaerung") val explanation: String? = null
) : EntryDisplayValueProvider, Serializable {
    /**
     * Ignores context and returns reason as is, so the result is null when Grund is missing.
     */
    override fun getEntryDisplayValue(context: Context) = reason
}
