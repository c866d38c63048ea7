package vallavio

import de.zalnolor.incontrol.application.vallavio.VallaVioViewModel
import document.DocumentHandle
import app.invoice.InvoiceCardViewModel
import app.invoice2.InvoiceListCardViewModel
import invoice.ui.InvoiceRowViewModel
import billing.installment.PeriodHistoryUseCase
import app.meterreading3.NoDataEvent

internal class VallaVioDataHandler(
    private val viewModel: VallaVioViewModel
) : (PeriodHistoryUseCase.PeriodHistory) -> Unit {

    override fun invoke(history: PeriodHistoryUseCase.PeriodHistory) {
        // Posted first on every history update, even when there are no periods.
        viewModel.postEvent(NoDataEvent)

        val nextInvoiceDate = history.nextInvoiceDate
        val currentInvoice = history.latestCompletedPeriod
        val invoices = history.allCompletedPeriods

        // Built even without a completed period; its period and document handle are then null.
        viewModel.uiState.j(
            InvoiceCardViewModel(
                billingPeriod = currentInvoice?.period,
                documentHandle = currentInvoice?.documentHandle?.let { DocumentHandle(it.documentId, it.storageRepositoryId) },
                nextInvoiceDate = nextInvoiceDate
            )
        )
        viewModel.uiState.d()?.cardListener = viewModel

        viewModel.effects.j(
            if (invoices.isNotEmpty()) {
                // Presized to the period count; each row gets the view model as listener.
                val items = ArrayList<InvoiceRowViewModel>(invoices.size).apply {
                    invoices.forEach { invoice ->
                        add(
                            InvoiceRowViewModel(
                                billingPeriod = invoice.period, totalAmount = invoice.totalAmount,
                                documentHandle = invoice.documentHandle?.let { DocumentHandle(it.documentId, it.storageRepositoryId) }
                            ).apply { listener = viewModel })
                    }
                }
                InvoiceListCardViewModel(items)
            } else {
                // No completed periods yields no list card rather than an empty one.
                null
            }
        )
    }
}
