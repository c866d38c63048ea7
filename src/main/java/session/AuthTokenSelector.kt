/*
 * Wraps the session's access token in an Optional, which is empty when the token is null.
 */
package session

import app.auth.session.DetailedMekSession
import java.util.Optional

internal object AuthTokenSelector : Function1<DetailedMekSession, Optional<String>> {
  override fun invoke(session: DetailedMekSession): Optional<String> = Optional.ofNullable(session.accessToken)
}
