/*
 * Holds one contract as the app API returns it, with Gson filling each property from the German
 * JSON key named in its SerializedName annotation. Every property is nullable and defaults to
 * null, so a key missing from the response leaves its property null instead of failing the parse.
 * Nested values such as the delivery state, meter, price data and tariffs are parsed into their
 * own model types. The duration unit accepts either its German name or its number, as
 * RemoteContractDurationUnit defines. Dates stay as raw strings, and nothing here parses or checks
 * them.
 */
package com.bravara.zuhauseplus.data.appapi.model.userdata

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson can call before it sets the fields. Implementing Serializable allows Java
 * serialization, which succeeds only if every non-null nested object is itself serializable.
 */
data class RemoteContractContainer(
        @SerializedName("Vertragskontonummer")
        val contractAccountNumber: String? = null,
        @SerializedName("Vertragsnummer")
        val contractNumber: String? = null,
        @SerializedName("ProduktBeschreibung")
        val productDescription: String? = null,
        @SerializedName("Lieferstatus")
        val deliveryState: RemoteDeliveryState? = null,
        @SerializedName("Vertragsbeginn")
        val startDate: String? = null,
        @SerializedName("Lieferbeginn")
        val deliveryStartDate: String? = null,
        @SerializedName("Lieferende")
        val deliveryEndDate: String? = null,
        @SerializedName("Zaehler")
        val meter: RemoteMeter? = null,
        @SerializedName("ZaehlerFlex")
        val meterFlex: List<RemoteMeterFlex>? = null,
        @SerializedName("Lieferadresse")
        val deliveryAddress: Address? = null,
        @SerializedName("Bankverbindung")
        val bankingAccount: RemoteBankingAccount? = null,
        @SerializedName("Zahlweg")
        val paymentType: String? = null,
        @SerializedName("IstYelloVertrag")
        val isYelloCustomer: Boolean? = null,
        @SerializedName("Preisdaten")
        val priceData: List<RemotePriceData>? = null,
        @SerializedName("PreisdatenStaffel")
        val priceDataScale: List<RemotePriceDataScale>? = null,
        @SerializedName("Vertragsname")
        val displayName: String? = null,
        @SerializedName("Verlaengerung")
        val renewalDate: String? = null,
        @SerializedName("Verlaengerungsfrist")
        val contractDurationValue: Long? = null,
        @SerializedName("VerlaengerungZeiteinheit")
        val contractDurationUnitEnum: RemoteContractDurationUnit? = null,
        @SerializedName("KuendigungZum")
        val terminationDate: String? = null,
        @SerializedName("TurnusEnde")
        val turnusEnd: String? = null,
        @SerializedName("Jahresverbrauch")
        val pastYearConsumption: Double? = null,
        @SerializedName("Tarife")
        val tariffs: List<RemoteTariff>? = null,
        @SerializedName("TurnusAnfang")
        val turnusStart: String? = null,
        @SerializedName("GasBrennwert")
        val gasCalorificValue: Double? = null,
        @SerializedName("GasZustandszahl")
        val gasStateNumber: Double? = null,
        @SerializedName("PrognosenSparte")
        val predictionContractType: PredictionContractTypeRemote? = null,
        @SerializedName("LeistungsverweigerungsrechtGueltigBis")
        val installmentSuspensionEndDate: String? = null,
        @SerializedName("DscLinkout")
        val dscLinkout: String? = null
) : Serializable
