/*
 * Groups the settings store, contract source, contract data source and help view into one object,
 * each exposed as a read-only property.
 */
package settings

import app.consumption.ContractDataSource
import app.contract2.ContractSource
import app.help.HelpSupportView
import app.settings.ContractSettingsStore

class SettingsDependencies(
        preferenceStore: ContractSettingsStore,
        val contractRepository: ContractSource,
        val dataInteractor: ContractDataSource,
        val helpSupporter: HelpSupportView
) {
    /**
     * The store comes in as a plain constructor parameter and is copied here, so it is readable
     * like the other three.
     */
    val preferenceStore: ContractSettingsStore = preferenceStore
}
