/*
 * Builds a broadcast PendingIntent for a data provider and registers it with
 * AlarmManager.setWindow as a wake-up alarm whose window opens at a given epoch time. The intent
 * comes from AlarmNotificationSystem.createAlarmIntent using the scheduler's application. The
 * request code is derived from the provider id, so a later schedule for the same id with an equal
 * intent cancels the earlier PendingIntent.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import java.time.Duration;
import java.time.OffsetDateTime;

import app.logging.AppLogger;

import io.reactivex.rxjava3.functions.Action;

/**
 * Task that schedules the broadcast of a data provider's notification with the alarm manager.
 */
public final class ScheduleNotificationTask implements Action {
    /**
     * Used only to log the target time and the time left until it; the alarm itself uses
     * windowStartMillis.
     */
    public final OffsetDateTime scheduledTime;
    public final AlarmManager alarmManager;
    /**
     * Wall-clock epoch milliseconds at which the window opens, as RTC_WAKEUP expects.
     */
    public final long windowStartMillis;
    public final AlarmNotificationSystem scheduler;
    public final NotificationDataProvider dataProvider;

    @Override
    public final void run() {
        AlarmManager alarmServiceManager = alarmManager;
        AlarmNotificationSystem alarmNotificationSystem = scheduler;
        NotificationDataProvider notificationDataProvider = dataProvider;
        Intrinsics.checkNotNullParameter(alarmServiceManager, "$alarmServiceManager");
        Intrinsics.checkNotNullParameter(alarmNotificationSystem, "this$0");
        Intrinsics.checkNotNullParameter(notificationDataProvider, "$notificationDataProvider");
        // Negative when scheduledTime has already passed; the value is only logged.
        Duration duration = Duration.between(OffsetDateTime.now(), scheduledTime);
        AppLogger.instance_.info("--> REMINDER: Scheduling Notification at " + scheduledTime + " in " + duration);
        // The window length comes from SchedulingConstants.retryInterval; with a five-minute
        // interval the alarm may fire any time from windowStartMillis up to 300000 ms later.
        long expiration = SchedulingConstants.retryInterval.toMillis();
        Application application = alarmNotificationSystem.application;
        Intrinsics.checkNotNullParameter(application, "context");
        Intent intent = AlarmNotificationSystem.createAlarmIntent(application, notificationDataProvider);
        // The request code is the hashCode of scheduled_ plus the provider id, so id 42 always
        // maps to the hash of scheduled_42. FLAG_CANCEL_CURRENT cancels a matching existing
        // PendingIntent before creating the new one, and FLAG_IMMUTABLE is added only from API 23,
        // where it exists.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(application, ("scheduled_" + notificationDataProvider.id).hashCode(), intent, Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_CANCEL_CURRENT);
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "getBroadcast(context, requestCode, intent, flags)");
        // RTC_WAKEUP measures windowStartMillis against the wall clock and wakes the device when
        // the window is reached.
        alarmServiceManager.setWindow(AlarmManager.RTC_WAKEUP, windowStartMillis, expiration, pendingIntent);
    }

    public ScheduleNotificationTask(OffsetDateTime scheduledTime,
                                    AlarmManager alarmManager,
                                    long windowStartMillis,
                                    AlarmNotificationSystem scheduler,
                                    NotificationDataProvider dataProvider){
        super();
        this.scheduledTime = scheduledTime;
        this.alarmManager = alarmManager;
        this.windowStartMillis = windowStartMillis;
        this.scheduler = scheduler;
        this.dataProvider = dataProvider;
    }
}
