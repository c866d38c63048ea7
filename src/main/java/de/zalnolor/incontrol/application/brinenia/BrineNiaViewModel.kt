package de.zalnolor.incontrol.application.brinenia

import android.net.Uri
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.i0_2
import app.consumption.ContractDataSource
import app.context.StringProvider
import app.contract3.BankCardData
import app.directdebit.DirectDebitCardClickListener
import app.directdebit.DirectDebitCardItem
import app.launcher.LaunchResult
import app.mapping.DeepLinkResolver
import app.mapping.DeepLinkResolver.DeepLinkAction
import app.meterreading3.BaseViewModel
import app.meterreading3.NoDataEvent
import app.meterreading3.ScreenArguments
import app.meterreading3.ViewModelCallback
import app.scheduling.SchedulerProvider
import statecard.LinkClickListener
import app.state3.LinkTargetListener
import statecard.StateCardLargeViewModel
import app.state3.StateCardMediumViewModel
import app.quatato.TrackingPoint
import app.tracking.TrackingController
import app.ui2.NonNullLiveData
import billing.installment.BuildOverviewFunction
import billing.installment.DocumentLinkUseCase
import billing.installment.DocumentLinkUseCase.LinkResult
import billing.installment.ExtractInstallmentFunction
import billing.installment.FetchInstallmentsIfDueFunction
import billing.installment.BrineNiaUseCase
import billing.installment.BrineNiaUseCase.InstallmentsState
import billing.installment.InstallmentRepository
import billing.installment.OverviewFallbackFunction
import billing.installment.ResolvePaymentFunction
import billing.model.BankTransferPayment
import billing.model.DirectDebitPayment
import billing.model.Installment
import de.zalnolor.zuhauseplus.R
import installment.InstallmentState
import installment2.InstallmentItem
import installment2.InstallmentItemListener
import installment2.InstallmentListCardViewModel
import installment2.InstallmentListener
import brinenia.BrineNiaArguments
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign

class BrineNiaViewModel @ViewModelInject constructor(
        schedulerProvider: SchedulerProvider,
        private val overviewInteractor: BrineNiaUseCase,
        private val installmentRepository: InstallmentRepository,
        private val bankAccountLinker: DocumentLinkUseCase,
        private val deepLinkResolver: DeepLinkResolver,
        private val stringResolver: StringProvider,
        private val dataInteractor: ContractDataSource,
        private val tracker: TrackingController
) : BaseViewModel(schedulerProvider), LinkClickListener, LinkTargetListener, DirectDebitCardClickListener, InstallmentListener, InstallmentItemListener {

    val installmentLiveData = MutableLiveData<StateCardLargeViewModel?>(null)
    val pendingChangeLiveData = MutableLiveData<StateCardMediumViewModel?>(null)
    val accountLiveData = MutableLiveData<InstallmentState?>(null)
    val ownerLiveData = MutableLiveData<DirectDebitCardItem?>(null)
    val detailLiveData = MutableLiveData<BankCardData?>(null)
    val changeLiveData = MutableLiveData<InstallmentListCardViewModel?>(null)
    val isPaused = NonNullLiveData(false)

    override fun onInitialize(arguments: ScreenArguments) {
        arguments as BrineNiaArguments
    }

    override fun onInitialized() {
        loadOverview()
        // Tracking is sent once per initialization; reloads from onStateClicked do not send it
        // again.
        tracker.sendQuatatoEvent(TrackingPoint.INSTALLMENTS)
    }

    private fun loadOverview() {
        // Without an active contract nothing loads and every LiveData keeps its current value. In
        // the zip below, an installments error becomes InstallmentsState.Failed and does not fail
        // the whole overview. Errors from the payment or state-card sources go to
        // OverviewFallbackFunction instead. Only the first state-card emission is used, and a
        // stream that completes empty errors into that same fallback.
        val contract = dataInteractor.activeContract ?: return
        // Loads payment method, installments and state cards together and combines them into one overview
        disposables += i0_2.y(
                Single.zip(
                        Single.just(contract),
                        overviewInteractor.paymentSource.loadPayment(contract.id)
                                .flatMap(ResolvePaymentFunction(overviewInteractor, contract)),
                        overviewInteractor.installmentSource.loadInstallments(contract, true)
                                .flatMap(FetchInstallmentsIfDueFunction(overviewInteractor, contract))
                                .map(ExtractInstallmentFunction)
                                .onErrorReturn { InstallmentsState.Failed },
                        overviewInteractor.stateCardSource.observeStateCards(contract.id).firstOrError(),
                        BuildOverviewFunction(overviewInteractor))
                        .onErrorReturn(OverviewFallbackFunction(overviewInteractor, contract))
                        .subscribeOn(overviewInteractor.schedulers.io())
                        .observeOn(overviewInteractor.schedulers.ui()),
                loadingState,
                ViewModelCallback(this, 4))
                .subscribe { data ->
                    postEvent(NoDataEvent)
                    val payment = data.payment
                    val nextInstallment = data.nextInstallment
                    val installmentsState = data.installmentsState
                    // Each card is built only when the overview holds one, and null clears it.
                    // This view model listens to clicks on both cards.
                    installmentLiveData.value = data.installmentCard?.let {
                        StateCardLargeViewModel(3, it.title, it.message, it.linkText, it.linkTarget).also { card -> card.listener = this }
                    }
                    pendingChangeLiveData.value = data.pendingChangeCard?.let {
                        StateCardMediumViewModel(1, it.title, it.message, it.linkText, it.linkTarget).also { card -> card.listener = this }
                    }
                    // Always set; with no next installment, both the date and the amount are null.
                    accountLiveData.value = InstallmentState(nextInstallment?.dueAt, nextInstallment?.amount)
                    // Only a direct debit payment yields an owner card. The listener is attached
                    // after the assignment, and ?. skips it when the value is null.
                    ownerLiveData.value = if (payment is DirectDebitPayment) DirectDebitCardItem(payment.accountHolder, payment.iban) else null
                    ownerLiveData.value?.listener = this
                    // Bank transfer details exist only for BankTransferPayment and are null for
                    // every other payment kind.
                    detailLiveData.value = if (payment is BankTransferPayment) BankCardData(payment.recipient, payment.iban, payment.bic, payment.reference) else null
                    // NoInstallments clears the list card. Failed still shows a card, with an
                    // empty list and true as the flag, where a successful load passes false.
                    changeLiveData.value = when (installmentsState) {
                        is InstallmentsState.NoInstallments -> null
                        is InstallmentsState.Available -> mapInstallments(installmentsState.installments)
                        is InstallmentsState.Failed -> InstallmentListCardViewModel(emptyList(), true)
                    }
                    changeLiveData.value?.listener = this
                    isPaused.value = data.isPaused
                }
    }

    /**
     * Every item gets this view model as its listener.
     */
    private fun mapInstallments(items: List<Installment>) = InstallmentListCardViewModel(items.map {
        InstallmentItem(it.dueAt, it.amount, it.state, it.skipReason).also { installmentItem -> installmentItem.listener = this }
    }, false)

    /**
     * The tracking event fires even when no active contract exists and the method then returns. If
     * no app can open the bank-account change URI, an error message is posted.
     */
    override fun onClick() {
        tracker.sendQuatatoEvent(TrackingPoint.INSTALLMENTS_CHANGE_BANK_ACCOUNT)
        val contract = dataInteractor.activeContract ?: return
        val uri = Uri.parse(bankAccountLinker.urlProvider.bankAccountChangeUrl(contract.id))
        // The when must cover both LaunchResult values because it is used as an expression.
        val action = when (bankAccountLinker.launcher.launch(uri)) {
            LaunchResult.Launched -> LinkResult.Opened
            LaunchResult.NoAppFound -> LinkResult.NoSuitableApp
        }
        when (action) {
            is LinkResult.Opened -> Unit
            is LinkResult.NoSuitableApp -> postErrorMessage(stringResolver.getString(R.string.uri_laucher_no_suitable_app))
        }
    }

    /**
     * Each click starts a fresh load of the whole overview.
     */
    override fun onStateClicked() {
        loadOverview()
    }

    /**
     * OpenSettings needs no further action here. Ignore posts the same no-suitable-app message as
     * onClick.
     */
    override fun onLinkClick(linkTarget: String) {
        val target = Uri.parse(linkTarget)
        when (deepLinkResolver.resolveUri(target)) {
            is DeepLinkAction.OpenSettings -> Unit
            is DeepLinkAction.Ignore -> postErrorMessage(stringResolver.getString(R.string.uri_laucher_no_suitable_app))
        }
    }
}
