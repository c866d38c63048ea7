package helpers

import app.settings.ContractSettingsStore
import io.reactivex.rxjava3.core.Single

/**
 * What the entry flow reads to decide whether a contract still gets its welcome screen: the
 * contract's stored settings and its meter readings.
 */
class ContractHelper(
    val meterReadingsRepository: MeterReadingsSource,
    val contractSettings: ContractSettingsStore,
) {

    /**
     * The meter readings of one contract, as the app API lists them.
     */
    interface MeterReadingsSource {
        fun getMeterReadings(contractNumber: String, forceUpdate: Boolean, withConsumption: Boolean): Single<List<Reading>>
    }

    /**
     * One meter reading: isUserReading tells the customer's own readings from the utility's.
     */
    data class Reading(val isUserReading: Boolean)
}
