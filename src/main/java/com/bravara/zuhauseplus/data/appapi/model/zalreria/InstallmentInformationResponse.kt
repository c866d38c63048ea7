package com.bravara.zuhauseplus.data.appapi.model.zalreria

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * All props are optional when received from the backend.
 */
@Keep
data class InstallmentInformationResponse(

    @SerializedName("Vertragsnummer") val contractNumber: String? = null,
    @SerializedName("AbschlagsberatungMoeglich") val installmentConsultationPossible: Boolean? = null,
    @SerializedName("Abschlagsuntergrenze") val installmentLowerBorder: Double? = null,
    @SerializedName("Abschlagsobergrenze") val installmentUpperBorder: Double? = null,

    @SerializedName("FehlerGrund") val errorReason: String? = null,
    @SerializedName("FehlerGrundHeadline") val errorReasonHeadline: String? = null,
    @SerializedName("FehlerGrundApiCode") val errorReasonApiCode: String? = null,

    @SerializedName("TechnischeFehlermeldung") val technicalErrorMessage: String? = null,

    @SerializedName("SollAblesedatum") val planedReadDate: String? = null,
    @SerializedName("TurnusBeginn") val turnusStart: String? = null,
    @SerializedName("TurnusEnde") val turnusEnd: String? = null,

    @SerializedName("AktuellerAbschlagsbetrag") val currentInstallmentInEuro: Double? = null,

    @SerializedName("AnzahlOffenerAbschlaege") val openInstallmentsCount: Int? = null,
    @SerializedName("KundeIstSchlechtzahler") val customerIsBadPayer: Boolean? = null,
    @SerializedName("RatenvereinbarungVorhanden") val isRatePlanExisting: Boolean? = null,
    @SerializedName("RuecklaeuferVorhanden") val isRefusalExisting: Boolean? = null,
    @SerializedName("MahnstufeVorhanden") val isLateNoticeLevelExisting: Boolean? = null,
    @SerializedName("GebuchterAbschlagsBetragImTurnus") val bookedInstallmentAmountInTurnus: Double? = null,
    @SerializedName("NaechsteAbschlagsFaelligkeit") val nextInstallmentDueDate: String? = null,
    @SerializedName("DebugAbschlagsbetraege") val debugInstallmentAmount: String? = null,

    @SerializedName("AbschlagsberatungEmpfohlen") val suggestedInstallmentCheck: RemoteSuggestedInstallmentCheck? = null,
    @SerializedName("AbschlagsEmpfehlungInEuro") val installmentRecommendationInEuro: Double? = null,

    @SerializedName("GutschriftNachzahlungInEuroOhneAbschlagsaenderung") val moneyBackOrToPayInEuroWithoutInstallmentChange: Double? = null,
    @SerializedName("GutschriftNachzahlungInEuroNachAbschlagsaenderung") val moneyBackOrToPayInEuroWithInstallmentChange: Double? = null,

    @SerializedName("AgreedTotalCost") val agreedTotalCostInEuro: Double? = null,
    @SerializedName("Refund") val refundInEuro: Double? = null,
    @SerializedName("MonthlyDischargeAmountInTurnus") val monthlyDischargeAmountInTurnus: Double? = null,
    @SerializedName("TotalDischargeAmountInTurnus") val totalDischargeAmountInTurnus: Double? = null
)
