package countertypeselection

import app.meter.MeterReadingSource
import app.settings.ContractSettingsStore
import countertype.CounterType

/**
 * Stores the chosen counter type as the contract's meter type and tells the host. Without a
 * contract number nothing is stored, but the host is still told.
 */
class CounterTypeChooserPresenter(
    private val viewModel: CounterTypeChooserViewModel,
    private val contractNumber: String?,
    private val contractSettingsStore: ContractSettingsStore
) {

    fun onAutomaticRecognitionClicked() {
        contractNumber?.let { contractSettingsStore.setMeterType(it, MeterReadingSource.AUTO_DETECTION.getKey()) }
        viewModel.onCounterTypeSelected(null)
    }

    fun onCounterTypeClicked(counterType: CounterType) {
        contractNumber?.let { contractSettingsStore.setMeterType(it, counterType.key) }
        viewModel.onCounterTypeSelected(counterType)
    }
}
