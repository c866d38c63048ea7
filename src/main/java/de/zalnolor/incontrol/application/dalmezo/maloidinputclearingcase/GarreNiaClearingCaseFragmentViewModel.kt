/*
 * Holds the clearing-case inputs and a submit rule over maloId and meter number. onInitialize
 * copies the state and previous provider from the arguments and prefills both inputs from the
 * state. Because of that prefill, the rule can already hold when the screen opens, without any
 * typing.
 */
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

class GarreNiaClearingCaseFragmentViewModel(
    schedulerProvider: SchedulerProvider,
    @JvmField val loadDnbContracts: LoadDnbContractsUseCase,
    val resourceProvider: StringProvider
) : BaseViewModel<GarreNiaClearingCaseArguments, ClearingCaseState>(schedulerProvider) {

    lateinit var dalmeZoState: DalmeZoState
    lateinit var previousProviderId: String
    lateinit var previousProviderName: String

    // region MaloId

    @JvmField
    val maloId = NonNullLiveData("")

    @JvmField
    val meterNumber = NonNullLiveData("")

    @JvmField
    val customerNumber = NonNullLiveData("")

    // endregion


    override fun onInitialize(arguments: GarreNiaClearingCaseArguments) {
        arguments as GarreNiaClearingCaseArguments

        dalmeZoState = arguments.dalmeZoState
        // orEmpty turns a null id or name into an empty string, so both lateinit fields are always
        // set after onInitialize.
        previousProviderId = arguments.providerId.orEmpty()
        previousProviderName = arguments.providerName.orEmpty()

        maloId.value = dalmeZoState.maLoId.orEmpty()
        meterNumber.value = dalmeZoState.meterNumber.orEmpty()
    }

    /**
     * True when maloId has exactly 11 characters or the meter number is nonblank. A state with
     * maloId "DE123" and meter "Z9" passes on the meter alone, and any 11 characters pass, digits
     * or not.
     */
    @JvmField
    val submitEnabled = i0_2.W(maloId, meterNumber) { maloIdNumber,
                                                                         meterNumber
        ->
        maloIdNumber.length == 11 || meterNumber.isNotBlank()
    }
}
