package de.zalnolor.incontrol.application.vallavio

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.i0_2
import app.consumption.ContractDataSource
import app.context.StringProvider
import app.document.DocumentHandle
import app.explanation.InvoiceExplanationViewModel
import app.explanation.LinkHandler
import app.invoice.InvoiceCardListener
import app.invoice.InvoiceCardViewModel
import app.invoice2.InvoiceListCardViewModel
import app.launcher.LaunchResult
import app.meterreading3.BaseViewModel
import app.meterreading3.NoDataEvent
import app.meterreading3.ScreenArguments
import app.rx.plusAssign
import app.scheduling.SchedulerProvider
import app.quatato.TrackingPoint
import app.tracking.TrackingController
import billing.InvoiceDocumentHandle
import billing.installment.DocumentLinkHandler
import billing.installment.InvoiceOpenUseCase
import billing.installment.PeriodHistoryUseCase
import billing.usage.DatePeriod
import de.zalnolor.zuhauseplus.R
import invoice.ui.InvoiceRowListener
import invoice.ui.InvoiceRowViewModel
import vallavio.VallaVioFragmentArguments
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Loads the active contract's period history into uiState, and downloads and opens the invoice
 * chosen from a card or a row.
 */
class VallaVioViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    private val periodHistoryInteractor: PeriodHistoryUseCase,
    private val externalLinkOpener: DocumentLinkHandler,
    private val invoiceInteractor: InvoiceOpenUseCase,
    private val dataInteractor: ContractDataSource,
    private val stringResolver: StringProvider,
    private val tracker: TrackingController
) : BaseViewModel(schedulerProvider), InvoiceCardListener, LinkHandler, InvoiceRowListener {
    /**
     * Stays null until the history has loaded, and stays null when there is no active contract.
     */
    val uiState = MutableLiveData<InvoiceCardViewModel?>(null)
    /**
     * Link clicks in the explanation come back to openInvoiceExplanation on this view model.
     */
    val listener = InvoiceExplanationViewModel().apply {
        this.linkHandler = this@VallaVioViewModel
    }
    val effects = MutableLiveData<InvoiceListCardViewModel?>(null)

    override fun handleArguments(arguments: ScreenArguments) {
        // Throws ClassCastException for any other argument type; nothing is read from the
        // arguments.
        arguments as VallaVioFragmentArguments
    }

    override fun onInvoiceCardClick(invoiceCard: InvoiceCardViewModel) {
        // A card without a completed period has nothing to open, so the click is ignored.
        val documentHandle = invoiceCard.latestCompletedPeriodDocumentHandle ?: return
        val period = invoiceCard.latestCompletedPeriod ?: return
        loadInvoicesForPeriod(documentHandle, period)
    }

    override fun onRowClicked(invoiceRow: InvoiceRowViewModel) {
        // Rows without a document handle are ignored.
        val documentHandle = invoiceRow.documentHandle ?: return
        val period = invoiceRow.period
        loadInvoicesForPeriod(documentHandle, period)
    }

    override fun onInitialized() {
        // Without an active contract nothing is loaded, but the screen is still tracked below.
        dataInteractor.getActiveContract()?.let { contract ->
            disposables += i0_2.y(
                periodHistoryInteractor.repository
                    .getPeriodHistory(contract.id)
                    .map { periodHistoryInteractor.toVallaVio(contract, it) }
                    .observeOn(periodHistoryInteractor.schedulers.ui())
                    .subscribeOn(periodHistoryInteractor.schedulers.io()),
                schedulerProvider
            ) { postEvent(it) }
                .subscribe { uiState.value = it }
        }
        tracker.trackScreen(TrackingPoint.INVOICES)
    }

    override fun openInvoiceExplanation() {
        externalLinkOpener.tracking.trackInvoiceExplanation()
        val uri = Uri.parse("https://www.provider.example/service/rechnungserlaeuterung/")
        // Only Unavailable, meaning no app can open the link, shows an error.
        when (externalLinkOpener.launcher.launch(uri)) {
            LaunchResult.Launched -> DocumentLinkHandler.LinkResult.Launched
            LaunchResult.NoSuitableApp -> DocumentLinkHandler.LinkResult.Unavailable
        }
            .let { result ->
                when (result) {
                    is DocumentLinkHandler.LinkResult.Launched -> {
                        // Case intentionally left empty.
                    }

                    is DocumentLinkHandler.LinkResult.Unavailable -> {
                        postErrorMessage(
                            stringResolver.getString(R.string.uri_laucher_no_suitable_app)
                        )
                    }
                }
            }
    }

    /**
     * Does nothing without an active contract. Errors become an OpenResult through toOpenResult,
     * so every outcome reaches subscribe on the ui scheduler.
     */
    fun loadInvoicesForPeriod(
        documentHandle: DocumentHandle,
        period: DatePeriod
    ) {
        val activeContract = dataInteractor.getActiveContract()
        if (activeContract != null) {
            // Copies the id and type into the billing handle that downloadInvoice takes.
            val invoiceDocumentHandle =
                InvoiceDocumentHandle(documentHandle.documentId, documentHandle.documentType)
            disposables += i0_2.y(
                Single.fromCallable {
                    // fromCallable defers the blocking download until subscription, so it runs on
                    // the io scheduler rather than the caller's thread.
                    invoiceInteractor.downloadInvoice(activeContract, invoiceDocumentHandle, period)
                }
                    .subscribeOn(invoiceInteractor.schedulers.io())
                    .map { invoiceInteractor.openInvoice(it) }
                    .onErrorReturn { invoiceInteractor.toOpenResult(it) }
                    .observeOn(invoiceInteractor.schedulers.ui()),
                schedulerProvider
            ) { postEvent(it) }
                .subscribe { result ->
                    postEvent(NoDataEvent)
                    // NoDataEvent has already been posted for every result; only failures add an
                    // error message.
                    when (result) {
                        is InvoiceOpenUseCase.OpenResult.Launched -> {
                            // Case intentionally left empty
                        }

                        is InvoiceOpenUseCase.OpenResult.NotLaunched -> {
                            postErrorMessage(stringResolver.getString(R.string.uri_laucher_no_suitable_app))
                        }

                        is InvoiceOpenUseCase.OpenResult.Unavailable -> {
                            postErrorMessage(stringResolver.getString(R.string.error_no_network_connection))
                        }

                        is InvoiceOpenUseCase.OpenResult.UnknownError -> {
                            // Uses the message carried by the error, and falls back to the generic
                            // text when it is null.
                            postErrorMessage(result.displayMessage ?: stringResolver.getString(R.string.unknown_error_message))
                        }
                    }
                }
        }
    }
}
