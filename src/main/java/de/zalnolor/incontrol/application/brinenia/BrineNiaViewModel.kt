/*
 * Loads the installment overview for the active contract and splits the result into one LiveData
 * per card, plus a flag that shows the content. The view model is the listener for every card it
 * builds, so notification links, the direct debit click and installment item callbacks all come
 * back here. A load shows a progress dialog and posts NoDataEvent whether it succeeds or fails.
 * The bank account link and the notification links go to use cases that return a result, and only
 * the unresolved outcome posts a no-suitable-app error.
 */
package de.zalnolor.incontrol.application.brinenia

import android.net.Uri
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import app.bankcard.BankCardData
import app.consumption.ContractDataSource
import app.context.StringProvider
import app.directdebit.DirectDebitCardClickListener
import app.directdebit.DirectDebitCardItem
import app.installment.InstallmentState
import app.mapping.DeepLinkResolver
import app.mapping.DeepLinkResolver.DeepLinkAction
import app.meterreading3.BaseViewModel
import app.meterreading3.NoDataEvent
import app.meterreading3.ShowProgressDialogEvent
import app.scheduling.SchedulerProvider
import statecard.LinkClickListener
import app.state3.LinkTargetListener
import statecard.StateCardLargeViewModel
import app.state3.StateCardMediumViewModel
import app.quatato.TrackingPoint
import app.tracking.TrackingController
import app.ui2.NonNullLiveData
import billing.BankTransferDetails
import billing.DirectDebitDetails
import billing.SimpleInstallment
import billing.installment.DocumentLinkUseCase
import billing.installment.DocumentLinkUseCase.LinkResult
import billing.installment.GetBrineNiaDataUseCase as BrineNiaUseCase
import billing.installment.GetBrineNiaDataUseCase.InstallmentsState
import de.zalnolor.zuhauseplus.R
import installment.InstallmentCheckUseCase
import installment2.InstallmentItem
import installment2.InstallmentItemListener
import installment2.InstallmentListCardViewModel
import installment2.InstallmentListener
import brinenia.BrineNiaArguments
import brinenia.BrineNiaEvent
import io.reactivex.rxjava3.kotlin.plusAssign

class BrineNiaViewModel @ViewModelInject constructor(
        schedulerProvider: SchedulerProvider,
        private val overviewInteractor: BrineNiaUseCase,
        @JvmField val installmentRepository: InstallmentCheckUseCase,
        private val bankAccountLinker: DocumentLinkUseCase,
        private val deepLinkResolver: DeepLinkResolver,
        @JvmField val stringResolver: StringProvider,
        @JvmField val dataInteractor: ContractDataSource,
        @JvmField val tracker: TrackingController
) : BaseViewModel<BrineNiaArguments, BrineNiaEvent>(schedulerProvider), LinkClickListener, LinkTargetListener, DirectDebitCardClickListener, InstallmentListener, InstallmentItemListener {

    /**
     * Each card starts as null, and every successful load assigns all of them again, with null
     * standing for a card that has no data.
     */
    @JvmField val stateCardLarge = MutableLiveData<StateCardLargeViewModel?>(null)
    @JvmField val stateCardMedium = MutableLiveData<StateCardMediumViewModel?>(null)
    @JvmField val installmentCard = MutableLiveData<InstallmentState?>(null)
    @JvmField val directDebitCard = MutableLiveData<DirectDebitCardItem?>(null)
    @JvmField val bankTransferCard = MutableLiveData<BankCardData?>(null)
    @JvmField val installmentListCard = MutableLiveData<InstallmentListCardViewModel?>(null)
    /**
     * Stays false until the first successful load, and nothing here sets it back, so a failed
     * reload leaves earlier content visible.
     */
    @JvmField val contentVisible = NonNullLiveData(false)

    /**
     * No argument value is read or stored, because the overview depends only on the active
     * contract.
     */
    override fun onInitialize(arguments: BrineNiaArguments) {
        arguments as BrineNiaArguments
    }

    /**
     * The tracking point is sent right after the load is subscribed, whether or not that load
     * later succeeds.
     */
    override fun onInitialized() {
        loadOverview()
        tracker.sendQuatatoEvent(TrackingPoint.INSTALLMENTS)
    }

    /**
     * Each call adds another subscription to disposables, so the loads started from onInitialized
     * and onMoreInfoClicked can be pending at the same time.
     */
    private fun loadOverview() {
        // Without an active contract nothing loads and every LiveData keeps its current value.
        // Installments that fail to load show the list card with its error; any other failure
        // posts an error message.
        val contract = dataInteractor.activeContract ?: return
        // Loads payment method, installments and notifications together into one overview
        disposables += overviewInteractor(contract)
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { postEvent(ShowProgressDialogEvent(null)) }
                .subscribe({ data ->
                    postEvent(NoDataEvent)
                    val payment = data.paymentMethodDetails
                    val nextInstallment = data.nextInstallment
                    val installmentsState = data.currentPeriodInstallments
                    // A warning notification becomes the large card, built with the fixed first
                    // argument 3, and a hint becomes the medium card, built with 1. A missing
                    // notification sets its card to null.
                    stateCardLarge.value = data.warningCardNotification?.let {
                        StateCardLargeViewModel(3, it.title, it.text, it.linkTitle, it.linkUrl).also { card -> card.listener = this }
                    }
                    stateCardMedium.value = data.hintNotification?.let {
                        StateCardMediumViewModel(1, it.title, it.text, it.linkTitle, it.linkUrl).also { card -> card.linkListener = this }
                    }
                    // This card is always assigned, even when there is no next installment, and
                    // then both its due date and its amount are null.
                    installmentCard.value = InstallmentState(nextInstallment?.dueDate, nextInstallment?.amount)
                    // Only a direct debit payment yields a direct debit card. The listener is attached
                    // after the assignment, and ?. skips it when the value is null.
                    directDebitCard.value = if (payment is DirectDebitDetails) DirectDebitCardItem(payment.iban, payment.bankName) else null
                    directDebitCard.value?.clickListener = this
                    // Bank transfer details exist only for BankTransferDetails and are null for
                    // every other payment kind.
                    bankTransferCard.value = if (payment is BankTransferDetails) BankCardData(payment.accountHolder, payment.iban, payment.bic, payment.bankName) else null
                    // NoInstallments clears the list card. Unavailable still shows a card, with an
                    // empty list and true as the flag, where a successful load passes false.
                    installmentListCard.value = when (installmentsState) {
                        is InstallmentsState.NoInstallments -> null
                        is InstallmentsState.Available -> mapInstallments(installmentsState.installments)
                        is InstallmentsState.Unavailable -> InstallmentListCardViewModel(emptyList(), true)
                    }
                    // The listener is attached to any list card that was set, including the
                    // Unavailable one, and for NoInstallments the ?. skips it.
                    installmentListCard.value?.listener = this
                    // This is set last, so the content becomes visible only after every card value
                    // in this callback has been assigned.
                    contentVisible.value = true
                }, {
                    // On failure the card LiveData keep their previous values, and only the event
                    // and the error message are posted.
                    postEvent(NoDataEvent)
                    postErrorMessage(stringResolver.getString(R.string.unknown_error_message))
                })
    }

    /**
     * Builds one InstallmentItem per installment, copying due date, amount, state and skip reason,
     * and attaches this as the listener of each item. It passes false as the card flag, so two
     * installments give a card with two items and false.
     */
    private fun mapInstallments(items: List<SimpleInstallment>) = InstallmentListCardViewModel(items.map {
        InstallmentItem(it.dueDate, it.amount, it.state, it.skipReason).also { installmentItem -> installmentItem.listener = this }
    }, false)

    /**
     * The direct debit card click is tracked before the contract check, so the event is sent even
     * when there is no active contract.
     */
    override fun onClick() {
        tracker.sendQuatatoEvent(TrackingPoint.INSTALLMENTS_CHANGE_BANK_ACCOUNT)
        val contract = dataInteractor.activeContract ?: return
        // The contract number goes to the document link use case. Resolved needs no further step
        // here, and Unresolved posts the no-suitable-app message.
        when (bankAccountLinker(contract.contractNumber)) {
            is LinkResult.Resolved -> Unit
            is LinkResult.Unresolved -> postErrorMessage(stringResolver.getString(R.string.uri_laucher_no_suitable_app))
        }
    }

    /**
     * Reloads the whole overview instead of opening anything.
     */
    override fun onMoreInfoClicked() {
        loadOverview()
    }

    /**
     * Link targets arrive as strings and are parsed into a Uri for the deep link resolver.
     * OpenSettings needs no further step here, and Ignore posts the no-suitable-app message.
     */
    override fun onLinkClick(linkTarget: String) {
        val target = Uri.parse(linkTarget)
        when (deepLinkResolver.resolveUri(target)) {
            is DeepLinkAction.OpenSettings -> Unit
            is DeepLinkAction.Ignore -> postErrorMessage(stringResolver.getString(R.string.uri_laucher_no_suitable_app))
        }
    }
}
