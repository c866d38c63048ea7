/*
 * RalviRoState variant that carries a RegistrationSession and compares by that session.
 */
package ralviro

import app.registration.model.RegistrationSession

data class HandleSecretChecked(val session: RegistrationSession) : RalviRoState()
