package app.notification;

import completable.CompletableCreation;

import reactive.CompletableSubscribeAction;

public final class NotificationDeleteTask implements CompletableSubscribeAction {
    public final RoomScheduledNotificationRepository owner;
    public final int notificationId;

    public NotificationDeleteTask(RoomScheduledNotificationRepository owner, int notificationId) {
        this.owner = owner;
        this.notificationId = notificationId;
    }

    @Override
    public final void subscribe(CompletableCreation.CompletionEmitter emitter) {
        if (!emitter.isDisposed()) {
            try {
                // For an unknown id the entity is null and binding its id throws inside remove;
                // the error is emitted instead of completion.
                ScheduledNotificationEntity entity = owner.database.notificationDao().get(notificationId);
                owner.database.notificationDao().remove(entity);
                emitter.emitComplete();
            } catch (Exception e) {
                emitter.emitError(e);
            }
        }
    }
}
