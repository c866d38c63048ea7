/*
 * Builds broadcasts that snooze a notification and, on receipt, cancels the notification and uses
 * AlarmManager to re-send the wrapped intent after the snooze timeout.
 */
package de.zalnolor.incontrol.broadcastreceivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.tracking.TrackingController;
import app.notify.NotificationSender;

import java.util.Calendar;

import app.notification.SchedulingConstants;

import app.consumption4.CompatUtils;

public class SnoozeReceiver extends BaseSnoozeReceiver {
    public NotificationSender notificationCanceller;
    public TrackingController alarmHelper;

    /**
     * snoozeTimeout is both the request code and the delay value read later in onReceive.
     */
    public static PendingIntent createSnoozePendingIntent(Context context, int notificationId, Intent intent, int snoozeTimeout) {
        Intent snoozeReceiverIntent = new Intent(context, SnoozeReceiver.class);
        snoozeReceiverIntent.setPackage(context.getPackageName());
        // Data is snooze:<notificationId>, so intents for different notification ids differ under
        // Intent.filterEquals and give separate PendingIntents.
        snoozeReceiverIntent.setData(Uri.fromParts("snooze", String.valueOf(notificationId), null));
        snoozeReceiverIntent.putExtra("snooze_intent", intent);
        snoozeReceiverIntent.putExtra("notification_id", notificationId);
        snoozeReceiverIntent.putExtra("snooze_timeout", snoozeTimeout);
        return CompatUtils.getBroadcastPendingIntent(context, snoozeTimeout, snoozeReceiverIntent);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        Calendar instance = Calendar.getInstance();
        // A missing snooze_timeout extra falls back to 24.
        instance.add(11, intent.getIntExtra("snooze_timeout", 24));
        // Cancels the id one below notification_id; for example, an extra of 5 cancels
        // notification 4. Without the extra the value is Integer.MAX_VALUE minus one.
        this.notificationCanceller.cancel(intent.getIntExtra("notification_id", Integer.MAX_VALUE) - 1);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        Intent snoozedIntent = (Intent) intent.getParcelableExtra("snooze_intent");
        // With no wrapped intent the notification is still cancelled, but nothing is scheduled
        // again.
        if (snoozedIntent != null) {
            // The alarm window starts at the computed time and spans retryInterval.
            // notification_id is the request code, and the wrapped intent is copied into a new
            // Intent.
            alarmManager.setWindow(0, instance.getTimeInMillis(), SchedulingConstants.retryInterval.toMillis(), CompatUtils.getBroadcastPendingIntent(context, intent.getIntExtra("notification_id", Integer.MAX_VALUE), new Intent(snoozedIntent)));
        }
    }
}
