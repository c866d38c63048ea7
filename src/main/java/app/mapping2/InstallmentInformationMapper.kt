/*
 * Builds a billing InstallmentInformation from an InstallmentInformationResponse in one
 * constructor call. Nullable amounts, counts and flags are wrapped in Optional. The turnus start,
 * turnus end and next due dates pass through parseOptionalDate and orNull. The remote suggested
 * installment check is translated into the matching InstallmentCheckState.
 */
package app.mapping2

import app.consumption4.orNull
import app.util.parseOptionalDate
import billing.InstallmentCheckState
import billing.InstallmentInformation
import com.bravara.zuhauseplus.data.appapi.model.zalreria.InstallmentInformationResponse
import com.bravara.zuhauseplus.data.appapi.model.zalreria.RemoteSuggestedInstallmentCheck
import java.util.Optional

/**
 * The contract number, consultation flag, error reason and the agreed cost, refund and discharge
 * amounts are copied unchanged rather than wrapped in Optional. The turnus fields feed
 * periodStart, periodEnd and bookedInstallmentAmountInPeriod.
 */
fun toInstallmentInformation(response: InstallmentInformationResponse) =
    InstallmentInformation(
        contractNumber = response.contractNumber,
        installmentConsultationPossible = response.installmentConsultationPossible,
        installmentLowerBorder = Optional.ofNullable(response.installmentLowerBorder),
        installmentUpperBorder = Optional.ofNullable(response.installmentUpperBorder),
        errorReason = response.errorReason,
        periodStart = response.turnusStart.parseOptionalDate().orNull(),
        periodEnd = response.turnusEnd.parseOptionalDate().orNull(),
        currentInstallment = Optional.ofNullable(response.currentInstallmentInEuro),
        pendingInstallmentsCount = Optional.ofNullable(response.openInstallmentsCount),
        customerIsBadPayer = Optional.ofNullable(response.customerIsBadPayer),
        bookedInstallmentAmountInPeriod = Optional.ofNullable(response.bookedInstallmentAmountInTurnus),
        suggestedInstallmentCheck = response.suggestedInstallmentCheck.let {
            // This when is an expression over the enum plus null, with no else branch. Adding a
            // constant to RemoteSuggestedInstallmentCheck therefore stops compilation until the
            // new constant is mapped here. A missing value and UNKNOWN both become
            // InstallmentCheckState.UNKNOWN.
            when (it) {
                RemoteSuggestedInstallmentCheck.REFUND_WITHOUT_INSTALLMENT_SUGGESTION -> InstallmentCheckState.REFUND_WITHOUT_INSTALLMENT_SUGGESTION
                RemoteSuggestedInstallmentCheck.REFUND_WITH_INSTALLMENT_SUGGESTION -> InstallmentCheckState.REFUND_WITH_INSTALLMENT_SUGGESTION
                RemoteSuggestedInstallmentCheck.SHORTFALL_WITH_INSTALLMENT_SUGGESTION -> InstallmentCheckState.SHORTFALL_WITH_INSTALLMENT_SUGGESTION
                RemoteSuggestedInstallmentCheck.SHORTFALL_WITHOUT_INSTALLMENT_SUGGESTION -> InstallmentCheckState.SHORTFALL_WITHOUT_INSTALLMENT_SUGGESTION
                RemoteSuggestedInstallmentCheck.UNKNOWN -> InstallmentCheckState.UNKNOWN
                null -> InstallmentCheckState.UNKNOWN
            }
        },
        recommendedInstallment = Optional.ofNullable(response.installmentRecommendationInEuro),
        expectedRefundWithoutInstallmentChange = Optional.ofNullable(response.moneyBackOrToPayInEuroWithoutInstallmentChange),
        nextInstallmentDate = response.nextInstallmentDueDate.parseOptionalDate().orNull(),
        agreedTotalCost = response.agreedTotalCostInEuro,
        refund = response.refundInEuro,
        monthlyDischargeAmountInTurnus = response.monthlyDischargeAmountInTurnus,
        totalDischargeAmountInTurnus = response.totalDischargeAmountInTurnus,
    )
