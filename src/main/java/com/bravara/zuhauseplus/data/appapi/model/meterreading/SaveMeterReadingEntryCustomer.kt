/*
 * Request body for saving a customer's meter readings. It carries meter identity, category, dates,
 * note, contract and counter details, and the readings themselves, and Gson serializes them under
 * the annotated keys.
 */
package com.bravara.zuhauseplus.data.appapi.model.meterreading

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SaveMeterReadingEntryCustomer(
    @SerializedName("Zaehlernummer")
    val meterNumber: String,
    @SerializedName("Sparte")
    val category: RemoteMeterReadingCategory,
    @SerializedName("Ablesedatum")
    val readingDate: String,
    @SerializedName("Lieferbeginn")
    val deliveryDate: String,
    @SerializedName("Kundenhinweis")
    val note: String?,
    @SerializedName("Mehrvertragskunde")
    val hasMultiContracts: Boolean,
    @SerializedName("AnzahlZaehlwerke")
    val numberOfCounters: Long,
    @SerializedName("SpeichernErzwingen")
    val forceSave: Boolean,
    @SerializedName("Ablesungen")
    val readings: List<RemoteMeterReadingEntry>,
    @SerializedName("inputType")
    val inputType: RemoteMeterReadingInputType,
)
