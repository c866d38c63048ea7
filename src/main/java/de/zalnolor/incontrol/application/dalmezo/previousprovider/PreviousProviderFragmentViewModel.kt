package de.zalnolor.incontrol.application.dalmezo.previousprovider

import androidx.lifecycle.MutableLiveData

import androidx.lifecycle.i0_2

import app.context.StringProvider
import app.contract3.ContractType
import app.contract3.DalmeZoState
import app.mapping.ProvidersInfoLoader
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import app.scheduling.SchedulerProvider
import app.ui2.NonNullLiveData
import app.dalmezo.provider.OnNoneSelectedEvent
import app.dalmezo.provider.OnProviderSelectedEvent
import app.dalmezo.provider.PreviousProviderEvent
import app.dalmezo.provider.PreviousProviderFragmentArguments
import ui.providerselect.PreviousProviderItem
import de.zalnolor.zuhauseplus.R

internal class PreviousProviderFragmentViewModel(
    schedulerProvider: SchedulerProvider,
    private val stringResolver: StringProvider,
    private val providersInfoLoader: ProvidersInfoLoader
) : BaseViewModel<PreviousProviderEvent>(schedulerProvider) {

    private var isClearingError = false
    private var isClearingErrorShown = false

    private val toolbarTitle = NonNullLiveData("")

    private lateinit var dalmeZoState: DalmeZoState

    val providerText = NonNullLiveData("")

    private val providerItems: NonNullLiveData<List<PreviousProviderItem>> = NonNullLiveData(emptyList())

    private val isLoading = NonNullLiveData(false)

    /**
     * The electricity hint applies until onInitialize picks the hint for the contract type.
     */
    private val fieldHint = NonNullLiveData(stringResolver.getString(R.string.previous_provider_electricity_field_hint))


    override fun onInitialize(arguments: ScreenArguments) {
        arguments as PreviousProviderFragmentArguments

        dalmeZoState = arguments.dalmeZoState
        isClearingError = arguments.isClearingError

        // Every contract type other than electricity and gas gets the heat texts.
        toolbarTitle.value = when (dalmeZoState.contractType) {
            ContractType.ELECTRICITY -> stringResolver.getString(R.string.previous_provider_electricity_toolbar_title)
            ContractType.GAS -> stringResolver.getString(R.string.previous_provider_gas_toolbar_title)
            else -> stringResolver.getString(R.string.previous_provider_heat_toolbar_title)
        }

        fieldHint.value = when (dalmeZoState.contractType) {
            ContractType.ELECTRICITY -> stringResolver.getString(R.string.previous_provider_electricity_field_hint)
            ContractType.GAS -> stringResolver.getString(R.string.previous_provider_gas_field_hint)
            else -> stringResolver.getString(R.string.previous_provider_heat_field_hint)
        }

        // After a clearing error, the field is prefilled with the stored previous provider name,
        // with null becoming "". This value also reaches the fragment's debounced search.
        if (isClearingError) {
            isClearingErrorShown = true
            providerText.value = dalmeZoState.previousProviderName.orEmpty()
        }
    }

    private val providerInformationSelected = MutableLiveData<PreviousProviderItem>()


    /**
     * The mapping returns the selected item unchanged.
     */
    private val providerSelection = i0_2.T(providerInformationSelected) { providerInformation ->
        providerInformation
    }


    /**
     * The selection is recorded before the events are posted. OnProviderSelectedEvent then hides
     * the list and writes the provider name into the field.
     */
    private val onItemClick: (PreviousProviderItem) -> Unit = { item ->
        providerInformationSelected.k(item)
        postUiEvent(OnNoneSelectedEvent)
        postUiEvent(OnProviderSelectedEvent(item.providerName))
    }

    fun buildItems(e: ProvidersInfoLoader.State.ProviderList): List<PreviousProviderItem> {
        // Each item keeps providerText as it was when the list was built. A provider with a null
        // ID or name throws NullPointerException.
        val others = e.providers.others.map { PreviousProviderItem(it.providerId!!, it.providerName!!, providerText.value, onItemClick) }
        val selectedGroup = e.providers.selectedGroup.map { PreviousProviderItem(it.providerId!!, it.providerName!!, providerText.value, onItemClick) }
        // Providers from the selected group come first, followed by the others.
        return selectedGroup + others
    }
}
