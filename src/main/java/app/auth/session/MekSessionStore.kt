/*
 * Keeps the current MekSession as two values in userSettingsStore, the username and the activation
 * flag, and reads or writes them again on every property access without keeping a cached copy.
 */
package app.auth.session

import app.settings.UserPreferencesContract
import app.registration.model.MekSession

class MekSessionStore(val userSettingsStore: UserPreferencesContract) {

    private inner class SessionReader : Function0<MekSession?> {
        override fun invoke(): MekSession? {
            // With no stored username there is no session; a stored username with no activation
            // flag reads as not activated.
            return userSettingsStore
                .mekUsername
                ?.let {
                    MekSession(
                        it,
                        userSettingsStore.getMekAccountActivated() ?: false
                    )
                }
        }
    }

    private inner class SessionWriter : Function1<MekSession?, Unit> {
        override fun invoke(session: MekSession?) {
            if (session != null) {
                userSettingsStore.setMekUsername(session.username)
                userSettingsStore.setMekAccountActivated(session.accountActivated)
            } else {
                // Assigning null clears both values, so the next read returns null.
                userSettingsStore.setMekUsername(null)
                userSettingsStore.setMekAccountActivated(null)
            }
        }
    }

    var session: MekSession?
        get() = SessionReader().invoke()
        set(value) = SessionWriter().invoke(value)
}
