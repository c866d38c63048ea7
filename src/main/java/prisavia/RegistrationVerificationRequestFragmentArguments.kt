/*
 * Parcelable screen arguments holding the RegistrationSession that the verification request
 * fragment receives.
 */
package prisavia

import app.meterreading3.ScreenArguments
import app.registration.model.RegistrationSession

import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationVerificationRequestFragmentArguments(
        val session: RegistrationSession
) : ScreenArguments
