package de.zalnolor.incontrol.application.dalmezo.maloidinputclearingcase

import androidx.lifecycle.i0_2
import app.context.StringProvider
import app.contract.usecase.LoadDnbContractsUseCase
import app.contract3.DalmeZoState
import app.evdeno.ClearingCaseState
import app.evdeno.GarreNiaClearingCaseArguments
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import app.scheduling.SchedulerProvider
import app.ui2.NonNullLiveData

internal class GarreNiaClearingCaseFragmentViewModel(
    schedulerProvider: SchedulerProvider,
    private val loadDnbContracts: LoadDnbContractsUseCase,
    private val stringResolver: StringProvider
) : BaseViewModel<ClearingCaseState>(schedulerProvider) {

    private lateinit var dalmeZoState: DalmeZoState
    private lateinit var providerId: String
    private lateinit var providerName: String

    // region MaloId

    private val maloIdValue = NonNullLiveData("")

    private val meterNumberValue = NonNullLiveData("")

    private val customerIdValue = NonNullLiveData("")

    // endregion


    override fun onInitialize(arguments: ScreenArguments) {
        arguments as GarreNiaClearingCaseArguments

        dalmeZoState = arguments.dalmeZoState
        // Null arguments become "", so both lateinit strings are always set after this.
        providerId = arguments.providerId.orEmpty()
        providerName = arguments.providerName.orEmpty()

        // The fields are prefilled from the stored state, with null becoming "". A stored
        // 11-character maloId or any stored meter number therefore makes the input valid before
        // the user types anything.
        maloIdValue.value = dalmeZoState.maLoId.orEmpty()
        meterNumberValue.value = dalmeZoState.meterNumber.orEmpty()
    }

    /**
     * This is built at construction, before onInitialize runs. Unlike the maloId input screen, no
     * customer ID is required here.
     */
    private var validity = i0_2.W(maloIdValue, meterNumberValue) { maloIdNumber,
                                                                         meterNumber
        ->
        maloIdNumber.length == 11 || meterNumber.isNotBlank()
    }
}
