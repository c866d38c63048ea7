/*
 * Describes one billing period as the API returns it: period, invoice and due dates as Long
 * values, gross, invoiced and discount amounts, current and previous consumption, document and
 * storage identifiers, and two gas averages.
 */
package com.bravara.zuhauseplus.data.appapi.model.invoice

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin emits a no-argument constructor that Gson can use;
 * keys missing from the JSON leave their property null, and callers must handle each field being
 * absent.
 */
@Keep
data class RemoteBillingPeriod(
    @SerializedName("Abrechnungsbeginn") val dateFrom: Long? = null,
    @SerializedName("Abrechnungsende") val dateTo: Long? = null,
    @SerializedName("Vertragsnummer") val contractNumber: String? = null,
    @SerializedName("Rechnungsnummer") val invoiceNumber: String? = null,
    @SerializedName("Rechnungsdatum") val invoiceDate: Long? = null,
    @SerializedName("FaelligAm") val dueDate: Long? = null,
    @SerializedName("RechnungsbetragBrutto") val totalAmount: Double? = null,
    @SerializedName("FakturaBetrag") val invoiceAmount: Double? = null,
    @SerializedName("SummeRabatt") val discount: Double? = null,
    @SerializedName("Belegnummer") val documentNumber: String? = null,
    @SerializedName("GesamtVerbrauch") val totalConsumption: Int? = null,
    @SerializedName("GesamtVerbrauchVorperiode") val previousPeriodTotalConsumption: Int? = null,
    @SerializedName("DokumentId") val documentId: String? = null,
    @SerializedName("DurchschnittlicheZustandszahl") val gasZustandszahl: Double? = null,
    @SerializedName("DurchschnittlicherGasBrennwert") val gasBrennwert: Double? = null,
    @SerializedName("StorageRepositoryId") val storageRepositoryId: String? = null
)
