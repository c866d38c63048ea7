/*
 * Request key carrying provider name, id and state for saving a clearing case.
 */
package app.dalmezo.provider

import app.contract3.DalmeZoState

data class SaveClearingCaseEvent(
    val providerName: String,
    val providerId: String,
    val dalmeZoState: DalmeZoState
) : RequestKey()
