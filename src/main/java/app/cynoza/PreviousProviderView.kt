/*
 * Callbacks to show or clear the previous provider's name.
 */
package app.cynoza

interface PreviousProviderView {
    fun showPreviousProvider(name: String)
    fun clearPreviousProvider()
}
