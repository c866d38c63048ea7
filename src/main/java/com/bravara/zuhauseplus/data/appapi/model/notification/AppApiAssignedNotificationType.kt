package com.bravara.zuhauseplus.data.appapi.model.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import notification.AssignedNotificationType

@Keep
enum class AppApiAssignedNotificationType {
    @SerializedName("None") NONE,
    @SerializedName("BlockInstallmentChange") BLOCK_INSTALLMENT_CHANGE,
    @SerializedName("HintInstallmentList") HINT_INSTALLMENT_LIST,
    @SerializedName("HintTariffDetails") HINT_TARIFF_DETAILS,
    @SerializedName("HintCostCircle") HINT_COST_CIRCLE,
    @SerializedName("HintConsumptionForecast") HINT_CONSUMPTION_FORECAST,
    @SerializedName("WarningCardCost") WARNING_CARD_COST,
    @SerializedName("WarningCardContractData") WARNING_CARD_CONTRACT_DATA,
    @SerializedName("WarningCardInstallment") WARNING_CARD_INSTALLMENT;

    /**
     * The when has no else branch, so a new constant will not compile until it gets a domain
     * mapping here.
     */
    fun toDomain() = when (this) {
        NONE -> AssignedNotificationType.NONE
        BLOCK_INSTALLMENT_CHANGE -> AssignedNotificationType.BLOCK_INSTALLMENT_CHANGE
        HINT_INSTALLMENT_LIST -> AssignedNotificationType.HINT_INSTALLMENT_LIST
        HINT_TARIFF_DETAILS -> AssignedNotificationType.HINT_TARIFF_DETAILS
        HINT_COST_CIRCLE -> AssignedNotificationType.HINT_COST_CIRCLE
        HINT_CONSUMPTION_FORECAST -> AssignedNotificationType.HINT_CONSUMPTION_FORECAST
        WARNING_CARD_COST -> AssignedNotificationType.WARNING_CARD_COST
        WARNING_CARD_CONTRACT_DATA -> AssignedNotificationType.WARNING_CARD_CONTRACT_DATA
        WARNING_CARD_INSTALLMENT -> AssignedNotificationType.WARNING_CARD_INSTALLMENT
    }
}
