/*
 * Callback interface with a retry action and a RegistrationSession selection.
 */
package app.ui.entry

import app.registration.model.RegistrationSession

interface SessionListener {
    fun onRetry()
    fun onSessionSelected(session: RegistrationSession)
}
