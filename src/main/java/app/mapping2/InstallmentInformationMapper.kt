package app.mapping2

import app.consumption4.orNull
import app.util.parseOptionalDate
import billing.InstallmentInformation
import com.bravara.zuhauseplus.data.appapi.model.zalreria.InstallmentInformationResponse
import com.bravara.zuhauseplus.data.appapi.model.zalreria.RemoteSuggestedInstallmentCheck
import java.util.Optional

/**
 * customerNumber is filled from contractNumber. Nullable amounts, counts and flags become
 * Optional.empty when absent, while the dates go through parseOptionalDate and orNull instead of
 * Optional. The last four amounts are passed through without wrapping.
 */
fun toInstallmentInformation(response: InstallmentInformationResponse) =
    InstallmentInformation(
        customerNumber = response.contractNumber,
        installmentConsultationPossible = response.installmentConsultationPossible,
        installmentLowerBorder = Optional.ofNullable(response.installmentLowerBorder),
        installmentUpperBorder = Optional.ofNullable(response.installmentUpperBorder),
        errorReason = response.errorReason,
        turnusStart = response.turnusStart.parseOptionalDate().orNull(),
        turnusEnd = response.turnusEnd.parseOptionalDate().orNull(),
        currentInstallmentInEuro = Optional.ofNullable(response.currentInstallmentInEuro),
        openInstallmentsCount = Optional.ofNullable(response.openInstallmentsCount),
        customerIsBadPayer = Optional.ofNullable(response.customerIsBadPayer),
        bookedInstallmentAmountInTurnus = Optional.ofNullable(response.bookedInstallmentAmountInTurnus),
        suggestedInstallmentCheck = response.suggestedInstallmentCheck.let {
            // A missing check maps to UNKNOWN, the same as an explicit UNKNOWN. This when is an
            // expression over the enum, so a new remote constant stops compilation until it is
            // mapped here.
            when (it) {
                RemoteSuggestedInstallmentCheck.REFUND_WITHOUT_INSTALLMENT_SUGGESTION -> InstallmentInformation.SuggestedInstallmentCheck.REFUND_WITHOUT_INSTALLMENT_SUGGESTION
                RemoteSuggestedInstallmentCheck.REFUND_WITH_INSTALLMENT_SUGGESTION -> InstallmentInformation.SuggestedInstallmentCheck.REFUND_WITH_INSTALLMENT_SUGGESTION
                RemoteSuggestedInstallmentCheck.SHORTFALL_WITH_INSTALLMENT_SUGGESTION -> InstallmentInformation.SuggestedInstallmentCheck.SHORTFALL_WITH_INSTALLMENT_SUGGESTION
                RemoteSuggestedInstallmentCheck.SHORTFALL_WITHOUT_INSTALLMENT_SUGGESTION -> InstallmentInformation.SuggestedInstallmentCheck.SHORTFALL_WITHOUT_INSTALLMENT_SUGGESTION
                RemoteSuggestedInstallmentCheck.UNKNOWN -> InstallmentInformation.SuggestedInstallmentCheck.UNKNOWN
                null -> InstallmentInformation.SuggestedInstallmentCheck.UNKNOWN
            }
        },
        installmentRecommendationInEuro = Optional.ofNullable(response.installmentRecommendationInEuro),
        moneyBackOrToPayInEuroWithoutInstallmentChange = Optional.ofNullable(response.moneyBackOrToPayInEuroWithoutInstallmentChange),
        nextInstallmentDueDate = response.nextInstallmentDueDate.parseOptionalDate().orNull(),
        agreedTotalCostInEuro = response.agreedTotalCostInEuro,
        refundInEuro = response.refundInEuro,
        monthlyDischargeAmountInTurnus = response.monthlyDischargeAmountInTurnus,
        totalDischargeAmountInTurnus = response.totalDischargeAmountInTurnus,
    )
