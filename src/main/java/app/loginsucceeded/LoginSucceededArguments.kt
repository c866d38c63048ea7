/*
 * Parcelable arguments with an optional salutation that is null unless one is given.
 */
package app.loginsucceeded

import kotlinx.parcelize.Parcelize
import app.meterreading3.ScreenArguments

@Parcelize
data class LoginSucceededArguments(
        val userSalutation: String? = null) : ScreenArguments
