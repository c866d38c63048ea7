/*
 * Holds the view, navigator, stores and tracker that the scanner screen's click listeners reach
 * through the fragment.
 */
package meterreading.scanner

import app.settings.ContractSettingsStore
import app.consumption.ContractDataSource
import app.tracking.TrackingController

class ScannerController(
        val scannerView: MeterScannerView,
        val navigator: ScannerNavigator,
        val readingStore: ContractDataSource,
        val settingsStore: ContractSettingsStore,
        val tracker: TrackingController
) {
    /**
     * Starts off; FlashToggleListener negates it to pick the requested state.
     */
    var flashEnabled = false
}
