/*
 * Single-method callback that hands a RegistrationSession to its implementer.
 */
package ralviro

import app.registration.model.RegistrationSession

interface RalviRoCallback {
    fun onSecretChecked(session: RegistrationSession)
}
