/*
 * Room insertion adapter for scheduled_notifications: createQuery gives an insert-or-replace
 * statement with four placeholders, and bind fills them from one entity, turning the schedule time
 * into text and the bundle into a Gson JSON object built from its key/value pairs.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

import android.os.BaseBundle;

import com.bravara.zuhauseplus.data.notification.NotificationSystemDatabase;

import java.time.LocalDateTime;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NotificationInsertAdapter extends EntityInsertionAdapter<ScheduledNotificationEntity> {

    public final NotificationDao dao;

    public NotificationInsertAdapter(NotificationDao notificationDao, NotificationSystemDatabase notificationSystemDatabase) {
        super(notificationSystemDatabase);
        dao = notificationDao;
    }

    @Override
    public final String createQuery() {
      // OR REPLACE overwrites any row with the same id, so adding an existing id updates that row
      // instead of failing.
      return "INSERT OR REPLACE INTO `scheduled_notifications` (`id`,`scheduleTime`,`notification`,`notificationDataProviderName`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ScheduledNotificationEntity entity) {
        // Indexes 1 to 4 follow the placeholder order in createQuery.
        statement.bindLong(1, entity.getId());
        LocalDateTime localDateTime = entity.getScheduleTime();
        // LocalDateTime.toString gives ISO text, which NotificationDao reads back with
        // LocalDateTime.parse; a null time is stored as SQL NULL.
        String localDateTimeString = localDateTime != null ? localDateTime.toString() : null;
        if (localDateTimeString == null) {
            statement.bindNull(2);
        }else {
            statement.bindString(2, localDateTimeString);
        }
        // The bundle is stored as JSON of its key/value pairs.
        BaseBundle persistableBundle = entity.getNotification();
        // LinkedHashMap keeps the bundle's key order in the JSON output.
        Map<String, Object> mapped = new LinkedHashMap<>();
        // The bundle must be non-null; an empty bundle yields the JSON text {}.
        for (String str : persistableBundle.keySet()) {
            Intrinsics.checkNotNullExpressionValue(str, "key");
            // BaseBundle.get returns each value untyped, so Gson serializes it according to its
            // runtime class.
            mapped.put(str, persistableBundle.get(str));
        }
        String persistentBundleString = NotificationBundleSerializer.gson.toJson(mapped);
        Intrinsics.checkNotNullExpressionValue(persistentBundleString, "gson.toJson(mapped)");
        // Column 3 is always bound as text, never as NULL.
        statement.bindString(3,persistentBundleString);
        String notificationDataProviderName = entity.getNotificationDataProviderName();
        if (notificationDataProviderName == null) {
            statement.bindNull(4);
        }else {
            statement.bindString(4,notificationDataProviderName);
        }
    }
}
