package session

import app.auth.DetailedAppApiSession

object StoredStateSelector : Function1<DetailedAppApiSession, Any> {

    /**
     * Yields the refresh token of a stored app API session.
     */
    override fun invoke(storedState: DetailedAppApiSession) = storedState.refreshToken
}
