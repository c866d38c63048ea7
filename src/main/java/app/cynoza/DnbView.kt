/*
 * Callbacks DnbPresenter drives, on top of the search, previous-provider and save views.
 */
package app.cynoza

interface DnbView : PreviousProviderView, ProviderSearchView, ProviderSaveView {
    fun showMeterNumberForm()
    fun hideProgress()
    fun showSetupPrompt()
    fun showNoPreviousProvider()
    fun clearErrorState()
    fun showPreviousProviderName(name: String)
}
