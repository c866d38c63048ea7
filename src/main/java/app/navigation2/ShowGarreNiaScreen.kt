/*
 * Screen destination carrying its fragment arguments; equality follows those arguments.
 */
package app.navigation2

import garrenia.GarreNiaFragmentArguments

data class ShowGarreNiaScreen(val arguments: GarreNiaFragmentArguments) : NavigationDestination()
