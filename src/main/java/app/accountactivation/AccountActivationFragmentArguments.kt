/*
 * Carries the account email as the activation screen's parcelable arguments.
 */
package app.accountactivation

import app.meterreading3.ScreenArguments
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountActivationFragmentArguments(
    val accountEmail: String
) : ScreenArguments
