package session

import app.auth.DetailedAppApiSession

object StoredStateSelector : Function1<DetailedAppApiSession, String> {

    /**
     * Yields the access token of a stored app API session.
     */
    override fun invoke(storedState: DetailedAppApiSession) = storedState.accessToken
}
