/*
 * Request key carrying provider name, id and state for saving a provider.
 */
package app.dalmezo.provider

import app.contract3.DalmeZoState

data class SaveProviderEvent(
    val providerName: String,
    val providerId: String,
    val dalmeZoState: DalmeZoState
) : RequestKey()
