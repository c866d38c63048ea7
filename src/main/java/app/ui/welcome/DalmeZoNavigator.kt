/*
 * Navigation callbacks for the welcome flow: show a message, open a sheet, or open a dialog.
 */
package app.ui.welcome

import app.dalmezo.provider.PreviousProviderFragmentArguments
import garrenia.GarreNiaFragmentArguments

interface DalmeZoNavigator {
    fun showMessage(message: String)
    fun navigateToSheet(arguments: GarreNiaFragmentArguments)
    fun navigateToDialog(arguments: PreviousProviderFragmentArguments)
}
