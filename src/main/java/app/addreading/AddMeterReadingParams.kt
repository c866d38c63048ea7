/*
 * Bundles the contract data source, contract settings store, meter reading view and a tracking
 * controller into one holder.
 */
package app.addreading

import app.consumption.ContractDataSource
import app.meterreading5.MeterReadingView2
import app.settings.ContractSettingsStore
import app.tracking.TrackingController

class AddMeterReadingParams(
    val dataInteractor: ContractDataSource,
    val contractSettingsStore: ContractSettingsStore,
    val view: MeterReadingView2,
    val readingValidator: TrackingController
)
