package session

import app.auth.session.DetailedMekSession

internal object SessionTokenSelector : (DetailedMekSession) -> String? {
  /**
   * Nullable counterpart of AuthTokenSelector: null when no access token exists.
   */
  override fun invoke(session: DetailedMekSession): String? = session.accessToken
}
