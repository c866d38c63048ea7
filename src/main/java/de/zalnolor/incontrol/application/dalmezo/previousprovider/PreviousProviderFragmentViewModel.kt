/*
 * Backs the previous-provider search. It sets the title and field hint by contract type, searches
 * providers whenever the fragment hands over settled text, and maps the results into clickable
 * list items. A click stores the selected provider and posts events that close the list and write
 * the name into the field. On a clearing error, the field is prefilled with the state's previous
 * provider name and autoSelectPending is set, so the first result list can select that provider.
 */
package de.zalnolor.incontrol.application.dalmezo.previousprovider

import androidx.lifecycle.LiveData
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
import app.dalmezo.provider.PreviousProviderResultHandler
import ui.providerselect.PreviousProviderItem
import de.zalnolor.zuhauseplus.R

class PreviousProviderFragmentViewModel(
    schedulerProvider: SchedulerProvider,
    private val stringResolver: StringProvider,
    private val providersInfoLoader: ProvidersInfoLoader
) : BaseViewModel<PreviousProviderFragmentArguments, PreviousProviderEvent>(schedulerProvider) {

    var isClearingError = false
    private var isClearingErrorShown = false

    private val toolbarTitle = NonNullLiveData("")

    lateinit var dalmeZoState: DalmeZoState

    val providerText = NonNullLiveData("")

    @JvmField
    val providerItems: NonNullLiveData<List<PreviousProviderItem>> = NonNullLiveData(emptyList())

    val isLoading = NonNullLiveData(false)

    /**
     * Starts with the electricity hint; onInitialize overwrites it for the actual contract type.
     */
    private val fieldHint = NonNullLiveData(stringResolver.getString(R.string.previous_provider_electricity_field_hint))


    override fun onInitialize(arguments: PreviousProviderFragmentArguments) {
        arguments as PreviousProviderFragmentArguments

        dalmeZoState = arguments.dalmeZoState
        isClearingError = arguments.isClearingError

        // Any contract type other than ELECTRICITY or GAS gets the heat texts, here and for the
        // hint below.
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

        if (isClearingError) {
            isClearingErrorShown = true
            autoSelectPending = true
            // The fragment's observer picks up this value and searches for the prefilled name
            // after its 500 ms delay.
            providerText.value = dalmeZoState.previousProviderName.orEmpty()
        }
    }

    /**
     * Holds the last clicked item and stays unset until the first click; providerSelection and
     * selectedProvider both read it.
     */
    private val providerInformationSelected = MutableLiveData<PreviousProviderItem>()


    private val providerSelection = i0_2.T(providerInformationSelected) { providerInformation ->
        providerInformation
    }


    /**
     * Posts OnNoneSelectedEvent first, then OnProviderSelectedEvent with the item's name. The
     * fragment handles the second by hiding the list and writing the name into the field.
     */
    private val onItemClick: (PreviousProviderItem) -> Unit = { item ->
        providerInformationSelected.value = item
        postUiEvent(OnNoneSelectedEvent)
        postUiEvent(OnProviderSelectedEvent(item.name))
    }

    /**
     * Builds primary providers first, then secondary ones, each carrying the current search text
     * and the click handler. Every provider must have an id and a name, or the !! throws. Example:
     * primaries [A] and secondaries [B, C] give [A, B, C].
     */
    fun mapProviders(e: ProvidersInfoLoader.ProvidersInfoState.ProviderList): List<PreviousProviderItem> {
        val others = e.providersInformation.secondaryProviders.map { PreviousProviderItem(it.providerId!!, it.providerName!!, providerText.value, onItemClick) }
        val selectedGroup = e.providersInformation.primaryProviders.map { PreviousProviderItem(it.providerId!!, it.providerName!!, providerText.value, onItemClick) }
        return selectedGroup + others
    }

    // The names the screen's binding and PreviousProviderResultHandler read.
    @JvmField
    val title = toolbarTitle

    @JvmField
    val providerHint = fieldHint

    @JvmField
    val providerName = providerText

    @JvmField
    val providers = providerItems

    val searchQuery: LiveData<String>
        get() = providerText

    val resourceProvider: StringProvider
        get() = stringResolver

    @JvmField
    val selectedProvider = providerInformationSelected

    /**
     * Next is possible once a provider of the list is selected.
     */
    @JvmField
    val nextEnabled = i0_2.T(providerSelection) { provider -> provider != null }

    /**
     * The hint under the field; nothing shows it yet.
     */
    @JvmField
    val errorVisible = NonNullLiveData(false)

    /**
     * While set, the first list found selects the provider named in the state (see
     * PreviousProviderResultHandler); set when the field is prefilled with that name.
     */
    var autoSelectPending = false

    /**
     * Searches the providers of the contract's energy type for [text]; the fragment calls this
     * once the text has rested for 500 ms.
     */
    fun onProviderTyped(text: String) {
        // The second argument is true only for GAS, so electricity and heat searches both pass
        // false. The subscription is kept in disposables, and its results go to
        // PreviousProviderResultHandler together with this view model.
        disposables.add(
            providersInfoLoader.load(text, dalmeZoState.contractType == ContractType.GAS)
                .subscribe(PreviousProviderResultHandler(this))
        )
    }
}
