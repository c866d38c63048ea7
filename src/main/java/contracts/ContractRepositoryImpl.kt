package contracts

import app.contract3.ContractContainer
import app.invoicing.InvoicingUseCase
import app.time.DateProvider
import io.reactivex.rxjava3.core.Single
import turnusinfo.TurnusChangeInformation

/**
 * The turnus change information worked out from the contract itself, as no App API call gives it:
 * from the start of invoicing (30 days before the turnus end) until 28 days after the turnus end
 * the contract is in its billing period transition and a current meter reading is asked for (view
 * state 4 with the meter number, 5 without one); while installment changes are suspended the tile
 * says so (view state 3). Any other day carries no information (status 7, which the dashboard
 * does not pass on).
 */
class ContractRepositoryImpl(
    private val dateProvider: DateProvider,
    private val invoicingUseCase: InvoicingUseCase
) : ContractRepository {

    override fun fetchTurnusChangeInformation(contract: ContractContainer): Single<TurnusChangeInformation> =
        Single.fromCallable {
            val today = dateProvider.today()
            val turnusEnd = contract.billingPeriod.endInclusive
            val suspendedUntil = contract.installmentSuspendedUntil
            val meterNumber = contract.meterValue?.meterNumber
            when {
                !today.isBefore(invoicingUseCase.getInvoicingStartDate(turnusEnd)) && !today.isAfter(turnusEnd.plusDays(28L)) ->
                    if (meterNumber != null) {
                        TurnusChangeInformation(STATUS_PRESENT, 4, meterReadingInfo = meterNumber)
                    } else {
                        TurnusChangeInformation(STATUS_PRESENT, 5)
                    }
                suspendedUntil != null && !today.isAfter(suspendedUntil) -> TurnusChangeInformation(STATUS_PRESENT, 3)
                else -> TurnusChangeInformation(STATUS_NONE, 3)
            }
        }

    companion object {
        const val STATUS_PRESENT = 1
        const val STATUS_NONE = 7
    }
}
