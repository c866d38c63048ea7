/*
 * Callbacks for the previous-provider screen: search results, retry, and choosing a clearing case
 * item.
 */
package app.dalmezo.provider

import app.evdeno.GarreNiaClearingCaseArguments
import garrenia.GarreNiaFragmentArguments

interface PreviousProviderActions {

    fun onSearchResult(args: GarreNiaFragmentArguments)

    fun onRetry()

    fun onItemSelected(
            args: GarreNiaClearingCaseArguments
    )
}
