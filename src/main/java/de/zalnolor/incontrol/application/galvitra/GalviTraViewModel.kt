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
import app.galvitra.NavigateBackAction
import app.galvitra.ShowRalneRenAction
import app.contracttype.ContractTypeValue
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import app.scheduling.SchedulerProvider
import app.ui2.NonNullLiveData
import elvavik.ElvaVikClickListener
import elvavik.ElvaVikViewModel
import ralneren.RalneRenArguments
import io.reactivex.rxkotlin.plusAssign

class GalviTraViewModel(
    schedulerProvider: SchedulerProvider,
    private val contractsUseCase: ObserveAllContractsUseCase
) : BaseViewModel(schedulerProvider), ElvaVikClickListener {

    private var requestCode: Int = 0
    private var contracts: List<Contract> = emptyList()

    private val contractsState = NonNullLiveData<List<ContractItem>>(emptyList())

    override fun applyArguments(arguments: ScreenArguments) {
        arguments as GalviTraArguments
        requestCode = arguments.requestCode
    }

    override fun onInitialized() {
        disposables += contractsUseCase
            .observe()
            .observeOn(schedulers.ui())
            .subscribe(::onContractsChanged)
    }

    private fun onContractsChanged(result: ObserveAllContractsUseCase.UseCaseResult) {
        contracts = result.contracts
        contractsState.value = contracts.map { contract ->
            val contractNumber = contract.contractNumber
            val contractType = ContractTypeValue.fromContractType(contract.contractType)
            val contractIcon = contract.iconResFor()
            val tariffName = contract.productName
            val isSelected = contractNumber == result.activeContract?.contractNumber
            val isSelectable = true
            val showActions = false

            ElvaVikViewModel(
                contractNumber = contractNumber,
                type = contractType,
                iconRes = contractIcon,
                tariffName = tariffName,
                isSelected = isSelected,
                isSelectable = isSelectable,
                showActions = showActions,
                hasReadout = false,
            ).apply {
                listener = this@GalviTraViewModel
            }
        }
    }

    override fun onElvaVikClicked(elvaVik: ElvaVikViewModel) {
        contracts.first { it.contractNumber == elvaVik.contractNumber }.let { contract ->
            if (contract is UnsupportedContract) {
                val arguments = RalneRenArguments(
                    contract.contractNumber,
                    contract.typeName,
                    contract.description
                )
                sendUiEvent(ShowRalneRenAction(arguments))
            } else {
                val result = Bundle().apply {
                    putInt("result_code", Activity.RESULT_OK)
                    putString("contract_number", elvaVik.contractNumber)
                }
                sendUiEvent(NavigateBackAction(requestCode, result))
            }
        }
    }

    override fun isContractAdded(): Boolean {
        val result = Bundle().apply {
            putInt("result_code", Activity.RESULT_CANCELED)
        }
        sendUiEvent(NavigateBackAction(requestCode, result))
        return true
    }

    private val adapterItems: List<RecyclerView.ItemDecoration> = listOf(VerticalSpacingDecoration())
}
