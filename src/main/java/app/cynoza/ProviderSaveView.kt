/*
 * Callbacks for saving a chosen provider: the saving state, the save itself and API errors.
 */
package app.cynoza

import com.bravara.zuhauseplus.data.appapi.event.ApiEvent
import providers.ProviderInformation

interface ProviderSaveView {
    fun saveSelectedProvider(selectedProvider: ProviderInformation)
    fun showSaving()
    fun showError(event: ApiEvent<*, *>)
}
