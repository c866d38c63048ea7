/*
 * Single source that reads a scheduled notification by id, has the owner repository's
 * dateTimeProvider build a reminder task from the id and the stored bundle, and emits that task as
 * the NotificationDataProvider.
 */
package app.notification;

import io.reactivex.rxjava3.core.SingleOnSubscribe;

import reminder.settings.ReminderNotificationFactory;

import io.reactivex.rxjava3.core.SingleEmitter;

public final class NotificationLoadTask implements SingleOnSubscribe<NotificationDataProvider>
{
    public final RoomScheduledNotificationRepository owner;
    public final int notificationId;

    public NotificationLoadTask(RoomScheduledNotificationRepository owner, int notificationId) {
        this.owner = owner;
        this.notificationId = notificationId;
    }

    @Override
    public final void subscribe(SingleEmitter<NotificationDataProvider> emitter) {
        // A subscriber that is disposed before the work starts skips the query.
        if (!emitter.isDisposed()) {
            try {
                // A missing row makes get return null, so getNotification throws
                // NullPointerException, which the catch passes to tryOnError.
                ScheduledNotificationEntity entity = owner.database.notificationDao().get(notificationId);
                ReminderNotificationFactory.ReminderNotificationTask task = owner.dateTimeProvider.create(notificationId, entity.getNotification());
                // Rechecked because disposal can happen during the query; the result is then
                // dropped. An error after disposal is dropped by tryOnError.
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(task);
                }
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        }
    }
}
