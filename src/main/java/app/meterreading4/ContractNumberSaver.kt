package app.meterreading4

import app.contract3.Contract
import retrofit2.Response

/** Stores the date of the reading submitted via the app when syncing is supported and enabled. */
class ContractNumberSaver(
    val isSyncToInControlSupported: Boolean,
    val isSyncToInControlEnabled: Boolean,
    val repository: MeterReadingRepository,
    val contract: Contract,
    val readingDate: String
) : (Response<*>) -> Unit {

    /**
     * The response content is not read. The date is stored only when sync is both supported and
     * enabled.
     */
    override fun invoke(response: Response<*>) {
        if (isSyncToInControlSupported && isSyncToInControlEnabled) {
            val contractNumber = contract.contractNumber
            val store = repository.contractSettingsStore
            // LatestReadingUpdater reads this string back with parseLocalDate under the same key,
            // so readingDate must be in a format that method accepts.
            store.setDateOfLatestMeterReadingAddedViaApp(contractNumber!!, readingDate)
        }
    }
}
