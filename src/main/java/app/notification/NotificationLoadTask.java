package app.notification;

import reactive.SingleSubscribeAction;

import reminder.ReminderNotifications;

import single.SingleCreation;

public final class NotificationLoadTask implements SingleSubscribeAction
{
    public final RoomScheduledNotificationRepository owner;
    public final int notificationId;

    public NotificationLoadTask(RoomScheduledNotificationRepository owner, int notificationId) {
        this.owner = owner;
        this.notificationId = notificationId;
    }

    @Override
    public final void subscribe(SingleCreation.ResultEmitter emitter) {
        // A disposed emitter skips the query.
        if (!emitter.isDisposed()) {
            try {
                // get returns null for an unknown id, so entity.notification throws
                // NullPointerException, which is emitted as an error.
                ScheduledNotificationEntity entity = owner.database.notificationDao().get(notificationId);
                ReminderNotifications.ReminderNotificationTask task = owner.dateTimeProvider.create(notificationId, entity.notification);
                // Rechecked because disposal can happen during the query; the result is then
                // dropped. Errors are emitted without this check.
                if (!emitter.isDisposed()) {
                    emitter.emitSuccess(task);
                }
            } catch (Exception e) {
                emitter.emitError(e);
            }
        }
    }
}
