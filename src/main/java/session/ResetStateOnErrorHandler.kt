/*
 * Used by authenticate on error: clears the state and saves a null App API session.
 */
package session

class ResetStateOnErrorHandler(private val owner: MekSessionManagerImpl) : Function1<Throwable, Unit> {
  override fun invoke(error: Throwable) {
    owner.setState(AuthState.CLEARED)
    owner.appApiAuthHandler.saveSession(null)
  }
}
