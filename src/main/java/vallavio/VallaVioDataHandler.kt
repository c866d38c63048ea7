/*
 * Pushes a period history result into the invoice screen's view model. It posts NoDataEvent, then
 * sets the invoice card state from the latest completed period and the next invoice date. It then
 * sets the list card to one row per completed period, in their given order, or to null when there
 * are none. The card and every row get the view model as listener.
 */
package vallavio

import de.zalnolor.incontrol.application.vallavio.VallaVioViewModel
import app.invoice.InvoiceCardViewModel
import app.invoice2.InvoiceListCardViewModel
import invoice.ui.InvoiceRowViewModel
import billing.installment.PeriodHistoryUseCase
import app.meterreading3.NoDataEvent

internal class VallaVioDataHandler(
    private val viewModel: VallaVioViewModel
) : (PeriodHistoryUseCase.UseCaseResult) -> Unit {

    override fun invoke(history: PeriodHistoryUseCase.UseCaseResult) {
        // NoDataEvent is posted on every call, whether or not any periods exist.
        viewModel.postEvent(NoDataEvent)

        val nextInvoiceDate = history.nextInvoiceDate
        val currentInvoice = history.latestCompletedPeriod
        val invoices = history.allCompletedPeriods

        viewModel.uiState.setValue(
            InvoiceCardViewModel(
                latestCompletedPeriod = currentInvoice?.period,
                documentHandle = currentInvoice?.documentHandle,
                nextInvoiceDate = nextInvoiceDate
            )
        )
        viewModel.uiState.value?.listener = viewModel

        viewModel.effects.setValue(
            if (invoices.isNotEmpty()) {
                val items = ArrayList<InvoiceRowViewModel>(invoices.size).apply {
                    invoices.forEach { invoice ->
                        add(
                            InvoiceRowViewModel(
                                period = invoice.period, totalAmount = invoice.totalAmount,
                                documentHandle = invoice.documentHandle
                            ).apply { listener = viewModel })
                    }
                }
                InvoiceListCardViewModel(items)
            } else {
                null
            }
        )
    }
}
