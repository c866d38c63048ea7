/*
 * Room data access for the scheduled_notifications table, which stores each
 * ScheduledNotificationEntity as an id, an ISO schedule time, a serialized bundle and a provider
 * name. Writes go through the insert and delete adapters inside a transaction that commits only if
 * the statement completes. Reads run a query and map each row's four columns back into an entity,
 * and they always close the cursor and release the query. Both adapters share the database handed
 * to the constructor.
 */
package app.notification;

import android.database.Cursor;
import android.os.PersistableBundle;

import com.bravara.zuhauseplus.data.notification.NotificationSystemDatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.LocalDateTime;

import java.util.ArrayList;

public final class NotificationDao implements ScheduledNotificationStore {
    /**
     * Shared with both adapters; every method first asserts that it is not running inside a
     * suspending Room transaction.
     */
    public final RoomDatabase database;
    public final NotificationBundleSerializer converters;
    public final NotificationDeleteAdapter deleteAdapter;
    public final NotificationInsertAdapter insertAdapter;

    /**
     * Inserts a scheduled notification into the database.
     *
     * @param scheduledNotification the scheduled notification to insert
     */
    @Override
    public final void add(ScheduledNotificationEntity scheduledNotification) {
        database.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is never reached, so endTransaction rolls
        // back and the table is left unchanged.
        database.beginTransaction();
        try {
            insertAdapter.insert(scheduledNotification);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes a scheduled notification from the database.
     *
     * @param notification the scheduled notification to remove
     */
    @Override
    public final void remove(ScheduledNotificationEntity notification) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            NotificationDeleteAdapter delete = deleteAdapter;
            // The statement comes from the adapter's reusable slot, and the finally block hands it
            // back so that later deletes can reuse it even after a failure.
            SupportSQLiteStatement it = delete.acquire();
            try {
                // bind reads the entity's id, so the entity must be non-null; an id with no
                // matching row deletes nothing.
                delete.bind(it, notification);
                it.executeUpdateDelete();
            } finally {
                delete.release(it);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Retrieves a scheduled notification from the database by its ID.
     *
     * @param notificationId the ID of the scheduled notification to retrieve
     * @return the scheduled notification, or null if it does not exist
     */
    @Override
    public final ScheduledNotificationEntity get(int notificationId) {
        ScheduledNotificationEntity result = null;
        // The id is bound as a long into the single placeholder; the query object comes from
        // Room's pool, and release in finally returns it there.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scheduled_notifications WHERE id LIKE ? ", 1);
        _statement.bindLong(1, (long) notificationId);
        database.assertNotSuspendingTransaction();
        Cursor _cursor = database.query(_statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so a
            // table without any of these four names fails before a row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfScheduleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleTime");
            int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
            int _cursorIndexOfNotificationDataProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationDataProviderName");
            // Only the first matching row is used; when there is no row the result stays null.
            if (_cursor.moveToFirst()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmp;
                if (_cursor.isNull(_cursorIndexOfScheduleTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfScheduleTime);
                }
                LocalDateTime _tmpScheduleTime;
                if (_tmp == null) {
                    _tmpScheduleTime = null;
                } else {
                    // The column holds LocalDateTime.toString text as the insert adapter writes
                    // it; text that parse cannot read throws DateTimeParseException, after the
                    // finally block has closed the cursor.
                    _tmpScheduleTime = LocalDateTime.parse(_tmp);
                }
                String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfNotification)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfNotification);
                }
                // The raw text, which may be null, is handed to
                // NotificationBundleSerializer.deserializeBundle to rebuild the bundle.
                PersistableBundle _tmpNotification = NotificationBundleSerializer.deserializeBundle(_tmp_1);
                String _tmpNotificationDataProviderName;
                if (_cursor.isNull(_cursorIndexOfNotificationDataProviderName)) {
                    _tmpNotificationDataProviderName = null;
                } else {
                    _tmpNotificationDataProviderName = _cursor.getString(_cursorIndexOfNotificationDataProviderName);
                }
                result = new ScheduledNotificationEntity(_tmpId, _tmpScheduleTime, _tmpNotification, _tmpNotificationDataProviderName);
            } else {
                result = null;
            }
        } finally {
            _cursor.close();
            _statement.release();
        } return result;
    }

    /**
     * Retrieves all scheduled notifications from the database.
     *
     * @return a list of all scheduled notifications
     */
    @Override
    public final ArrayList<ScheduledNotificationEntity> getAll() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from scheduled_notifications", 0);
        database.assertNotSuspendingTransaction();
        Cursor _cursor = database.query(_statement);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfScheduleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleTime");
            int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
            int _cursorIndexOfNotificationDataProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationDataProviderName");
            // Presized to the row count; an empty table gives an empty list, never null.
            ArrayList<ScheduledNotificationEntity> _result = new ArrayList<ScheduledNotificationEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once, and
            // every column is decoded as in get.
            while (_cursor.moveToNext()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmp;
                if (_cursor.isNull(_cursorIndexOfScheduleTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfScheduleTime);
                }
                LocalDateTime _tmpScheduleTime;
                if (_tmp == null) {
                    _tmpScheduleTime = null;
                } else {
                    _tmpScheduleTime = LocalDateTime.parse(_tmp);
                }
                String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfNotification)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfNotification);
                }
                PersistableBundle _tmpNotification = NotificationBundleSerializer.deserializeBundle(_tmp_1);
                String _tmpNotificationDataProviderName;
                if (_cursor.isNull(_cursorIndexOfNotificationDataProviderName)) {
                    _tmpNotificationDataProviderName = null;
                } else {
                    _tmpNotificationDataProviderName = _cursor.getString(_cursorIndexOfNotificationDataProviderName);
                }
                _result.add(new ScheduledNotificationEntity(_tmpId, _tmpScheduleTime, _tmpNotification, _tmpNotificationDataProviderName));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public NotificationDao(NotificationSystemDatabase database) {
        converters = NotificationBundleSerializer.INSTANCE;
        this.database = database;
        // The insert adapter receives this DAO as well as the database, while the delete adapter
        // needs only the database.
        insertAdapter = new NotificationInsertAdapter(this, database);
        deleteAdapter = new NotificationDeleteAdapter(database);
    }
}
