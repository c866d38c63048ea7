/*
 * Drives the invoice screen. On initialisation it loads the active contract's period history,
 * hands the result to VallaVioDataHandler and records a tracking point. After that it opens
 * invoice documents or the explanation link when the user clicks. Card clicks and row clicks both
 * go through loadInvoicesForPeriod, which needs an active contract from ContractDataSource at the
 * moment it is called. Failures are reported through postErrorMessage with texts from
 * StringProvider, and ShowProgressDialogEvent is posted when each load is subscribed.
 */
package de.zalnolor.incontrol.application.vallavio

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.i0_2
import app.consumption.ContractDataSource
import app.context.StringProvider
import billing.InvoiceDocumentHandle as DocumentHandle
import app.explanation.InvoiceExplanationViewModel
import app.explanation.LinkHandler
import app.invoice.InvoiceCardListener
import app.invoice.InvoiceCardViewModel
import app.invoice2.InvoiceListCardViewModel
import app.launcher.LaunchResult
import app.meterreading3.BaseViewModel
import app.meterreading3.NoDataEvent
import app.meterreading3.ShowProgressDialogEvent
import io.reactivex.rxjava3.kotlin.plusAssign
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
import vallavio.VallaVioDataHandler
import vallavio.VallaVioEvent
import vallavio.VallaVioFragmentArguments
import javax.inject.Inject

class VallaVioViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    private val periodHistoryInteractor: PeriodHistoryUseCase,
    private val externalLinkOpener: DocumentLinkHandler,
    private val invoiceInteractor: InvoiceOpenUseCase,
    private val dataInteractor: ContractDataSource,
    private val stringResolver: StringProvider,
    private val tracker: TrackingController
) : BaseViewModel<VallaVioFragmentArguments, VallaVioEvent>(schedulerProvider), InvoiceCardListener, LinkHandler, InvoiceRowListener {
    val uiState = MutableLiveData<InvoiceCardViewModel?>(null)
    /**
     * The explanation view model reports link clicks back to this instance, and they arrive at
     * onLinkClicked.
     */
    val listener = InvoiceExplanationViewModel().apply {
        this.linkHandler = this@VallaVioViewModel
    }
    val effects = MutableLiveData<InvoiceListCardViewModel?>(null)

    override fun onInitialize(arguments: VallaVioFragmentArguments) {
        arguments as VallaVioFragmentArguments
    }

    override fun onInvoiceCardClick(invoiceCard: InvoiceCardViewModel) {
        // A card with no document handle or no completed period is ignored without any message.
        val documentHandle = invoiceCard.documentHandle ?: return
        val period = invoiceCard.latestCompletedPeriod ?: return
        loadInvoicesForPeriod(documentHandle, period)
    }

    override fun onRowClicked(invoiceRow: InvoiceRowViewModel) {
        // A row's period is non-null, so only a missing handle stops the load.
        val documentHandle = invoiceRow.documentHandle ?: return
        val period = invoiceRow.period
        loadInvoicesForPeriod(documentHandle, period)
    }

    override fun onInitialized() {
        // With no active contract nothing is loaded and no progress is shown, but the tracking
        // point below is still sent.
        dataInteractor.getActiveContract()?.let { contract ->
            disposables += periodHistoryInteractor(contract)
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { postEvent(ShowProgressDialogEvent(null)) }
                .subscribe(VallaVioDataHandler(this)::invoke) {
                    // Only the error path posts NoDataEvent here; a successful result goes to a
                    // new VallaVioDataHandler that is given this view model.
                    postEvent(NoDataEvent)
                    postErrorMessage(stringResolver.getString(R.string.unknown_error_message))
                }
        }
        tracker.sendQuatatoEvent(TrackingPoint.INVOICES)
    }

    override fun onLinkClicked() {
        val uri = Uri.parse("https://www.provider.example/service/rechnungserlaeuterung/")
        // Only Unresolved, meaning no app can open the link, shows an error.
        externalLinkOpener(uri)
            .let { result ->
                when (result) {
                    is DocumentLinkHandler.LinkResult.Resolved -> {
                        // Case intentionally left empty.
                    }

                    is DocumentLinkHandler.LinkResult.Unresolved -> {
                        postErrorMessage(
                            stringResolver.getString(R.string.uri_laucher_no_suitable_app)
                        )
                    }
                }
            }
    }

    fun loadInvoicesForPeriod(
        documentHandle: DocumentHandle,
        period: DatePeriod
    ) {
        // The contract is read when the method is called; without one the click does nothing, not
        // even a progress event.
        val activeContract = dataInteractor.getActiveContract()
        if (activeContract != null) {
            // The download runs on the io scheduler, the viewer is started on the ui scheduler.
            disposables += invoiceInteractor(activeContract, documentHandle, period)
                .doOnSubscribe { postEvent(ShowProgressDialogEvent(null)) }
                .subscribe { result ->
                    postEvent(NoDataEvent)
                    // NoDataEvent is posted for every result, Launched included, before any error
                    // message.
                    when (result) {
                        is InvoiceOpenUseCase.OpenResult.Launched -> {
                            // Case intentionally left empty
                        }

                        is InvoiceOpenUseCase.OpenResult.NotLaunched -> {
                            postErrorMessage(stringResolver.getString(R.string.uri_laucher_no_suitable_app))
                        }

                        is InvoiceOpenUseCase.OpenResult.Unavailable -> {
                            // Unavailable maps to the no-network text, while NotLaunched uses the
                            // same no-suitable-app text as onLinkClicked.
                            postErrorMessage(stringResolver.getString(R.string.error_no_network_connection))
                        }

                        is InvoiceOpenUseCase.OpenResult.UnknownError -> {
                            // UnknownError uses its own displayMessage and falls back to the
                            // generic text only when that message is null.
                            postErrorMessage(result.displayMessage ?: stringResolver.getString(R.string.unknown_error_message))
                        }
                    }
                }
        }
    }
}
