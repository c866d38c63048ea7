/*
 * Supplies refreshSession's access token for a mEK session.
 */
package session

import app.auth.session.DetailedMekSession

internal object SessionTokenSelector : (DetailedMekSession) -> String {
  override fun invoke(session: DetailedMekSession): String = session.accessToken
}
