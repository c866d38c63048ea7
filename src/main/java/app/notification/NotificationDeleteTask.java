/*
 * Completable source that looks up a scheduled notification by id through the owner repository's
 * DAO, deletes it and completes; any exception goes to tryOnError, which drops it once the
 * subscriber is gone.
 */
package app.notification;

import io.reactivex.rxjava3.core.CompletableEmitter;

import io.reactivex.rxjava3.core.CompletableOnSubscribe;

public final class NotificationDeleteTask implements CompletableOnSubscribe {
    public final RoomScheduledNotificationRepository owner;
    public final int notificationId;

    public NotificationDeleteTask(RoomScheduledNotificationRepository owner, int notificationId) {
        this.owner = owner;
        this.notificationId = notificationId;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        // A subscriber that is already disposed skips both database calls.
        if (!emitter.isDisposed()) {
            try {
                // When no row matches, get returns null and remove fails reading its id, so the
                // subscriber receives that error.
                ScheduledNotificationEntity entity = owner.database.notificationDao().get(notificationId);
                owner.database.notificationDao().remove(entity);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        }
    }
}
