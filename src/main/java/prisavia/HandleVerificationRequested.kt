package prisavia

import app.registration.model.RegistrationSession

/**
 * Event carrying the RegistrationSession for which a verification was requested.
 */
data class HandleVerificationRequested(val session: RegistrationSession): RegistrationVerificationRequestEvent()
