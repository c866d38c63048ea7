package com.bravara.zuhauseplus.data.appapi.model.zalreria

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Request model for requesting installment information.
 */
@Keep
data class InstallmentInformationRequest(
    @SerializedName("IstFriendVertrag")
    val isFriendContract: Boolean = false,
    @SerializedName("prognoseGesamtKostenInEuro")
    val zalreRiaInEuro: Double? = null,
    @SerializedName("prognoseGrundpreisKostenInEuro")
    val basePriceInEuro: Double? = null,
    @SerializedName("prognoseVerbrauchMinimalProzent")
    val consumptionMinPercent: Double? = null,
    @SerializedName("prognoseVerbrauchEmpfehlungProzent")
    val consumptionRecommendation: Double? = null,
    @SerializedName("prognoseVerbrauchMaximalProzent")
    val consumptionMaxPercent: Double? = null,
)
