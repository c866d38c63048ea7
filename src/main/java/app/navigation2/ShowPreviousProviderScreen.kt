/*
 * Navigation destination that opens the previous provider screen with its fragment arguments.
 */
package app.navigation2

import app.dalmezo.provider.PreviousProviderFragmentArguments

data class ShowPreviousProviderScreen(
    val arguments: PreviousProviderFragmentArguments
) : NavigationDestination()
