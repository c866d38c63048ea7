package sanitycheck

import app.consumption.ContractDataSource
import app.contract2.ContractSource
import app.help.HelpSupportView
import app.settings.ContractSettingsStore

/**
 * What MeterReadingSanityCheckChangedWorker works with: the contracts, the breadcrumb log, the
 * data interactor that reloads a contract's readings and the per-contract settings.
 */
class MeterReadingSanityCheckChangedWorkerApi(
    val contractRepository: ContractSource,
    val helpSupporter: HelpSupportView,
    val dataInteractor: ContractDataSource,
    val preferenceStore: ContractSettingsStore
)
