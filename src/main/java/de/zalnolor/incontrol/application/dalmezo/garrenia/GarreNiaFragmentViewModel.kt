/*
 * Holds the GarreNia screen's maloId, meter number and customer number inputs and decides which
 * validity rule drives the submit button. onInitialize copies the state and previous provider from
 * the arguments, then picks submitEnabled. Normally a maloId or a meter number is enough. In the
 * faulty-termination process state with no stored customer id, it also posts IdleState, shows the
 * extra inputs and requires a customer number. The binding reads the public aliases, while the
 * private values feed both rules.
 */
package de.zalnolor.incontrol.application.dalmezo.garrenia

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.i0_2
import app.context.StringProvider
import app.contract.usecase.LoadDnbContractsUseCase
import app.contract3.DalmeZoState
import garrenia.IdleState
import garrenia.GarreNiaFragmentArguments
import garrenia.GarreNiaState
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import app.scheduling.SchedulerProvider
import app.ui2.NonNullLiveData

class GarreNiaFragmentViewModel(
    schedulerProvider: SchedulerProvider,
    @JvmField val loadContractsUseCase: LoadDnbContractsUseCase,
    val resourceProvider: StringProvider
) : BaseViewModel<GarreNiaFragmentArguments, GarreNiaState>(schedulerProvider) {

    lateinit var dalmeZoState: DalmeZoState
    lateinit var previousProviderName: String
    lateinit var previousProviderId: String

    // region MaloId

    private val maloIdValue = NonNullLiveData("")

    private val meterNumberValue = NonNullLiveData("")

    private val customerIdValue = NonNullLiveData("")

    /**
     * Set true in onInitialize when both provider id and name are nonblank, or in the
     * missing-customer-id case; the binding sees it as inputsVisible.
     */
    private val isMissingPreviousProvider = NonNullLiveData(false)

    // The names the screen's binding reads.
    @JvmField
    val maloId = maloIdValue
    @JvmField
    val meterNumber = meterNumberValue
    @JvmField
    val customerNumber = customerIdValue
    @JvmField
    val inputsVisible = isMissingPreviousProvider

    // endregion


    override fun onInitialize(arguments: GarreNiaFragmentArguments) {
        arguments as GarreNiaFragmentArguments

        dalmeZoState = arguments.dalmeZoState
        previousProviderId = arguments.providerId.orEmpty()
        previousProviderName = arguments.providerName.orEmpty()

        // Both values must be nonblank: a nonblank id with a blank name leaves the flag false.
        if ((previousProviderId.isNotBlank()) && (previousProviderName.isNotBlank())) {
            isMissingPreviousProvider.value = true
        }

        // Replaces the default rule assigned at the field, so anything reading submitEnabled after
        // onInitialize sees the chosen rule. Only the exact process-state string combined with a
        // null customer id switches to allInputsValid.
        submitEnabled = when {
            (dalmeZoState.processState == "VorversorgerKuendigungFehlerhaft") -> {
                when {
                    (dalmeZoState.previousProviderCustomerId == null) -> {
                        postUiEvent(IdleState)
                        isMissingPreviousProvider.value = true
                        allInputsValid
                    }
                    else -> {
                        maloIdOrMeterValid
                    }
                }
            }
            else -> {
                maloIdOrMeterValid
            }
        }
    }


    /**
     * The lambda accepts exactly 11 characters of maloId or any nonblank meter number:
     * "12345678901" with a blank meter gives true, while "1234" with a blank meter gives false.
     */
    private val maloIdOrMeterValid = i0_2.W(maloIdValue, meterNumberValue) { maloIdNumber,
                                                                         meterNumber
        ->
        maloIdNumber.length == 11 || meterNumber.isNotBlank()
    }

    // Recomputed whenever one of the three inputs changes
    private val allInputsValid: MediatorLiveData<Boolean> = run {
        val mapper = { maloIdNumber: String, meterNumber: String, customerId: String ->
            (maloIdNumber.length == 11 || meterNumber.isNotBlank()) && customerId.isNotBlank()
        }
        val result = MediatorLiveData<Boolean>()
        // Each source recomputes with its own new value and the other two current values, so the
        // result follows whichever input changed last. The mediator observes its sources only
        // while it has active observers. Example: maloId "123", meter "M1" and a blank customer id
        // give false; typing customer id "C7" then gives true.
        result.addSource(maloIdValue) { maloIdNumber ->
            result.value = mapper(maloIdNumber, meterNumberValue.value, customerIdValue.value)
        }
        result.addSource(meterNumberValue) { meterNumber ->
            result.value = mapper(maloIdValue.value, meterNumber, customerIdValue.value)
        }
        result.addSource(customerIdValue) { customerId ->
            result.value = mapper(maloIdValue.value, meterNumberValue.value, customerId)
        }
        result
    }

    @JvmField
    var submitEnabled = maloIdOrMeterValid

    /**
     * A rule over three inputs, recomputed by the three-source combine of app.ui2
     * (CombineTripleFirstLambda, CombineTripleSecondLambda, CombineTripleThirdLambda) whenever one
     * of them changes.
     */
    fun interface Combiner {
        operator fun invoke(first: Any, second: Any, third: Any): Any?
    }
}
