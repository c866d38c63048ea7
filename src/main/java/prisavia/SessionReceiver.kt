/*
 * Contract for objects that take a RegistrationSession through one setter.
 */
package prisavia

import app.registration.model.RegistrationSession

interface SessionReceiver {
    fun setSession(session: RegistrationSession)
}
