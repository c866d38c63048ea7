/*
 * Reduces a detailed mEK session to its username and account-activated flag.
 */
package session

import app.auth.session.DetailedMekSession
import app.registration.model.MekSession

object AuthStateMapper : (DetailedMekSession) -> MekSession {
  override fun invoke(session: DetailedMekSession): MekSession {
    return MekSession(session.username, session.accountActivated)
  }
}
