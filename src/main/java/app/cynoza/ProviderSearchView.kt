/*
 * Callbacks for choosing a previous provider and showing its name.
 */
package app.cynoza

interface ProviderSearchView {
    fun showPreviousProviderSelection()
    fun setPreviousProviderName(name: String)
    fun hideInfo()
}
