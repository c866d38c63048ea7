/*
 * Room adapter that deletes one scheduled_notifications row by id: createQuery supplies the DELETE
 * statement and bind fills its only placeholder from the entity.
 */
package app.notification;

import com.bravara.zuhauseplus.data.notification.NotificationSystemDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NotificationDeleteAdapter extends EntityDeletionOrUpdateAdapter<ScheduledNotificationEntity> {

    public NotificationDeleteAdapter(NotificationSystemDatabase notificationSystemDatabase) {
        super(notificationSystemDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ScheduledNotificationEntity entity) {
        // Index 1 is the only placeholder, so an entity with id 7 deletes the row whose id is 7.
        statement.bindLong(1, entity.getId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `scheduled_notifications` WHERE `id` = ?";
    }
}
