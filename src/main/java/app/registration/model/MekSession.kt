package app.registration.model

import android.support.v4.media.b_2

/**
 * Holds information about the MEK session we have with the current user.
 *
 * @param username The username
 * @param accountActivated Whether the MEK account of this user has been activated.
 */
data class MekSession(val username: String, val accountActivated: Boolean) : b_2() {
    /**
     * Only the username is returned; accountActivated plays no part here.
     */
    override fun f(): String = username
}
