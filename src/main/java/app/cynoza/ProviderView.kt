/*
 * Search screen that ProviderSearchPresenter drives: results or the no-results state, the loading
 * and progress indicators, the minimum-query hint, the query text, the save button and an
 * incomplete-contract error.
 */
package app.cynoza

import providers.ProviderInformation
import providers.ProvidersInformation

interface ProviderView {
    fun setSearchEnabled(isEnabled: Boolean)
    fun showProviders(providers: ProvidersInformation, query: String?)
    fun showNoResults()
    fun setMinimumQueryHintVisible(visible: Boolean)
    fun showLoading()
    fun showProgress()
    fun showSelectedProvider(provider: ProviderInformation)
    fun clearResults()
    fun setSaveEnabled(enabled: Boolean)
    fun hideProgress()
    fun setQuery(query: String)
    fun showIncompleteContractError()
}
