/*
 * Lists every contract from ObserveAllContractsUseCase as a selectable card and answers a pick
 * through NavigateBack events keyed by the request code from the arguments. onInitialize stores
 * that code before onInitialized subscribes, and each emission replaces both the cached contracts
 * and contractsState. A click on a supported contract returns RESULT_OK with its number, while an
 * unsupported one opens the RalneRen screen instead. isContractAdded returns RESULT_CANCELED.
 */
package de.zalnolor.incontrol.application.galvitra

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.consumption4.VerticalSpacingDecoration
import app.contract.usecase.ObserveAllContractsUseCase
import app.contract3.Contract
import app.contract3.UnsupportedContract
import app.contractitem.ContractItem
import app.galvitra.GalviTraArguments
import app.galvitra.GalviTraAction
import app.galvitra.NavigateBack
import app.galvitra.ShowRalneRenScreen
import contracts.ContractTypeValue
import app.meterreading3.BaseViewModel
import app.scheduling.SchedulerProvider
import app.ui2.NonNullLiveData
import elvavik.ElvaVikClickListener
import elvavik.ElvaVikViewModel
import ralneren.RalneRenArguments
import io.reactivex.rxjava3.kotlin.plusAssign

class GalviTraViewModel(
    schedulerProvider: SchedulerProvider,
    private val contractsUseCase: ObserveAllContractsUseCase
) : BaseViewModel<GalviTraArguments, GalviTraAction>(schedulerProvider), ElvaVikClickListener {

    private var requestCode: Int = 0
    /**
     * Latest emitted contracts, kept so a clicked card can be mapped back to its Contract.
     */
    private var contracts: List<Contract> = emptyList()

    val contractsState = NonNullLiveData<List<ContractItem>>(emptyList())

    override fun onInitialize(arguments: GalviTraArguments) {
        arguments as GalviTraArguments
        requestCode = arguments.requestCode
    }

    override fun onInitialized() {
        // Results are delivered on the UI scheduler because they set a LiveData value, which must
        // happen on the main thread; the subscription is held in disposables.
        disposables += contractsUseCase
            .observe()
            .observeOn(schedulerProvider.ui())
            .subscribe(::onContractsChanged)
    }

    private fun onContractsChanged(result: ObserveAllContractsUseCase.UseCaseResult) {
        contracts = result.contracts
        contractsState.value = contracts.map { contract ->
            val contractNumber = contract.contractNumber.orEmpty()
            val contractType = ContractTypeValue.fromContractType(contract.contractType)
            val tariffName = contract.productName.orEmpty()
            // Card numbers use an empty string for a missing number; with no active contract the
            // right side is null, so no card is selected.
            val isSelected = contractNumber == result.activeContract?.contractNumber
            val isSelectable = true
            val showActions = false
            // 1: a contract the app supports, 3: one it does not (the card says so)
            val state = if (contract is UnsupportedContract) 3 else 1
            ElvaVikViewModel(
                contractNumber = contractNumber,
                contractType = contractType,
                state = state,
                productName = tariffName,
                isSelected = isSelected,
                clickable = isSelectable,
                clickIndicatorVisible = showActions,
                compactLayout = false,
            ).apply {
                listener = this@GalviTraViewModel
            }
        }
    }

    override fun onElvaVikClicked(elvaVik: ElvaVikViewModel) {
        // Expects the card's number to match a contract from the latest emission; first throws
        // NoSuchElementException when none does.
        contracts.first { it.contractNumber == elvaVik.contractNumber }.let { contract ->
            if (contract is UnsupportedContract) {
                val arguments = RalneRenArguments(
                    contract.contractNumber,
                    contract.productName,
                    contract.description
                )
                sendUiEvent(ShowRalneRenScreen(arguments))
            } else {
                val result = Bundle().apply {
                    putInt("result_code", Activity.RESULT_OK)
                    putString("contract_number", elvaVik.contractNumber)
                }
                sendUiEvent(NavigateBack(requestCode, result))
            }
        }
    }

    /**
     * Sends a cancel result carrying no contract number, only result_code 0 (RESULT_CANCELED), and
     * always returns true.
     */
    override fun isContractAdded(): Boolean {
        val result = Bundle().apply {
            putInt("result_code", Activity.RESULT_CANCELED)
        }
        sendUiEvent(NavigateBack(requestCode, result))
        return true
    }

    /**
     * One VerticalSpacingDecoration, created once per view model.
     */
    val adapterItems: List<RecyclerView.ItemDecoration> = listOf(VerticalSpacingDecoration())
}
