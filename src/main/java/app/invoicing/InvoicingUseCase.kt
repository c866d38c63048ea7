/*
 * Contract for deriving a contract's invoicing status from its meter readings, either as a mapped
 * reactive stream or as a one-off boolean check.
 */
package app.invoicing

import app.contract3.ContractContainer
import app.meter.ReadingInfo
import io.reactivex.rxjava3.internal.operators.single.SingleMap as MappedStream
import java.time.LocalDate

interface InvoicingUseCase {

  fun observeInvoicingState(contract: ContractContainer): MappedStream<List<ReadingInfo>, InvoicingState>

  fun getInvoicingStartDate(turnusEnd: LocalDate): LocalDate

  fun hasCompletedInvoicing(contract: ContractContainer, meterReadings: List<ReadingInfo>): Boolean
}
