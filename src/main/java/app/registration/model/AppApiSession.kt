package app.registration.model

import android.support.v4.media.b_2

/**
 * Holds information for the current API Session.
 *
 * @param username The username of the current user
 */
data class AppApiSession(val username: String) : b_2() {
    /**
     * The username is the only value this override returns.
     */
    override fun f(): String = username
}
