package settings

import app.consumption.ContractDataSource
import app.contract2.ContractSource
import app.help.HelpSupportView
import app.settings.ContractSettingsStore
import app.settings.ContractSettingsStore2

class SettingsDependencies(
        preferenceStore: ContractSettingsStore2,
        val contractRepository: ContractSource,
        val dataInteractor: ContractDataSource,
        val helpSupporter: HelpSupportView
) {
    /**
     * Re-exposes the given store typed as ContractSettingsStore, so ContractSettingsStore2 must be
     * a subtype of it.
     */
    val preferenceStore: ContractSettingsStore = preferenceStore
}
