package app.notification;

import com.bravara.zuhauseplus.data.notification.NotificationSystemDatabase;

import persistence.DeleteAdapter;

import sqlite.BoundStatement;

public final class NotificationDeleteAdapter extends DeleteAdapter<ScheduledNotificationEntity> {

    public NotificationDeleteAdapter(NotificationSystemDatabase notificationSystemDatabase) {
        super(notificationSystemDatabase);
    }

    @Override
    public final void bind(BoundStatement statement, ScheduledNotificationEntity entity) {
        // Only the id is bound; any entity carrying that id deletes the row.
        statement.bindLong(1, entity.id);
    }

    @Override
    public final String getSql() {
        return "DELETE FROM `scheduled_notifications` WHERE `id` = ?";
    }
}
