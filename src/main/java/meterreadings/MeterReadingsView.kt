/*
 * Operations the presenter calls on the screen: switching between loading, content, error and
 * empty states, showing both kinds of readings, navigating to an edit screen and toggling gas
 * mode.
 */
package meterreadings

import app.contract3.ContractType
import app.meter.MeterReading
import app.meter.OfflineMeterReading
import app.meterreading5.EditMeterReadingArguments

internal interface MeterReadingsView {

    fun showLoading()

    fun showContent()

    fun showError(title: String, description: String)

    fun showEmptyState()

    fun showReadings(
        offlineMeterReadings: List<OfflineMeterReading>,
        meterReadings: List<MeterReading>,
        contractType: ContractType?,
        problematicReadingsDates: Map<String, Set<String>>?
    )

    fun navigateToEditReading(arguments: EditMeterReadingArguments)

    fun setGasMode(isGas: Boolean)
}
