/*
 * Backs the message list by observing the Airship messages, mapping them through
 * UseCaseResultMapper and passing them to MagazineListEntriesHandler. A row tap becomes a
 * ShowMessageDetailScreen event carrying that row's id and body URL. clearMagazines clears the
 * stored messages off the main thread and reports the outcome to MagazineListErrorHandler.
 * viewState starts as LIST_ENTRIES and items starts as an empty list.
 */
package de.zalnolor.incontrol.application.magazine.list

import app.meterreading3.BaseViewModel
import io.reactivex.rxjava3.kotlin.plusAssign
import app.ui2.NonNullLiveData
import app.contractitem.ContractItem
import app.magazine.MagazineDetailArguments
import app.magazinelist.MagazineListArguments
import app.magazinelist.MagazineListEntriesHandler
import app.magazinelist.MagazineListErrorHandler
import app.magazinelist.MagazineListState
import app.magazinelist.MagazineListAction
import app.magazinelist.ShowMessageDetailScreen
import magazine2.MagazineRowViewModel
import magazine2.MagazineSelectionListener
import app.scheduling.SchedulerProvider
import app.context.StringProvider
import app.usecase.AirshipConfigUseCase
import app.usecase.AirshipMessagesUseCase
import app.usecase.UseCaseResultMapper

class MagazineListViewModel(schedulerProvider: SchedulerProvider,
                            val stringResolver: StringProvider,
                            private val magazineRepository: AirshipMessagesUseCase,
                            private val magazineUseCase: AirshipConfigUseCase) :
        BaseViewModel<MagazineListArguments, MagazineListAction>(schedulerProvider), MagazineSelectionListener {

    override fun onInitialize(arguments: MagazineListArguments) {
        // onInitialize keeps nothing from the arguments.
        arguments as MagazineListArguments
    }

    val viewState = NonNullLiveData(MagazineListState.LIST_ENTRIES)
    val items = NonNullLiveData<List<ContractItem>>(listOf())

    override fun onInitialized() {
        // The observation stays open for the view model's life through disposables. No subscribeOn
        // is set, so upstream work runs wherever observeMessages schedules it, and only delivery
        // moves to the main scheduler.
        disposables += magazineRepository.airshipRepository.observeMessages().map(UseCaseResultMapper)
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(MagazineListEntriesHandler(this))
    }

    fun clearMagazines() {
        // Completion becomes ConfigState.Enabled and errors are turned into a result by
        // toErrorResult, so the handler gets one value either way. The work runs on the IO
        // scheduler and the result arrives on the main scheduler.
        subscribeToSingle(this, magazineUseCase.airshipRepository.clearMessages()
                .toSingleDefault<AirshipConfigUseCase.ConfigState>(AirshipConfigUseCase.ConfigState.Enabled)
                .onErrorReturn(magazineUseCase::toErrorResult)
                .subscribeOn(magazineUseCase.schedulerProvider.getIoScheduler())
                .observeOn(magazineUseCase.schedulerProvider.getMainScheduler()),
                MagazineListErrorHandler(this))
    }

    override fun onMagazineSelected(magazineRowViewModel: MagazineRowViewModel) {
        // messageId and messageBodyUrl pass straight into the detail arguments, which
        // MagazineDetailViewModel.onInitialize later copies.
        sendUiEvent(ShowMessageDetailScreen(arguments = MagazineDetailArguments(magazineRowViewModel.messageId, magazineRowViewModel.messageBodyUrl)))
    }
}
