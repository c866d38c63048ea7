/*
 * Asks whether unread notifications are waiting; the single answer is None or Unread.
 */
package usecases

import io.reactivex.rxjava3.core.Single

interface NotificationsUseCase {
    /** Whether unread notifications are waiting. */
    fun readUnread(): Single<Result>

    sealed class Result {
        object None : Result()
        object Unread : Result()
    }
}
