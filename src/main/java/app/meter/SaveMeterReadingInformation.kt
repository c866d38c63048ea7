/*
 * Serializable result of a save check, with an optional status message.
 */
package app.meter

import java.io.Serializable

data class SaveMeterReadingInformation(
    val apiCode: String,
    val statusMessage: String?,
    val isSavePossible: Boolean
) : Serializable
