/*
 * Returns true for every error, so onErrorComplete swallows it once it is logged.
 */
package session

import app.logging.AppLogger

object LogRefreshErrorHandler : (Throwable) -> Boolean {
  override fun invoke(error: Throwable): Boolean {
    AppLogger.error("Failed to refresh mEK session, ignoring error", error)
    return true
  }
}
