/*
 * Snoozes a notification. createSnoozePendingIntent wraps the intent to deliver later, the
 * notification id and a timeout in hours into a broadcast for this receiver. onReceive then
 * cancels through the badge counter and sets an alarm that broadcasts a copy of the wrapped intent
 * once the timeout has passed.
 */
package de.zalnolor.incontrol.broadcast_receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.g0_2;

import badges.BadgeCounter;
import badges.SnoozeWindow;

import java.util.Calendar;
import java.util.Objects;

import settings.UserSettingsStore;

import support.StyleableAttributes;

public class SnoozeReceiver extends BroadcastReceiver {

  public UserSettingsStore snoozeStore;
  public BadgeCounter notificationCanceller;

  /**
   * creates a pendingIntent for snoozing.
   *
   * @param context        context
   * @param notificationId id of the notification to snooze
   * @param intent         the intent to fire after the snooze
   * @param timeout        in hours
   * @return a broadcast pending intent for this receiver
   */
  public static PendingIntent createSnoozePendingIntent(Context context, int notificationId, Intent intent, int timeout) {
    Intent broadcastIntent = new Intent(context, SnoozeReceiver.class);
    broadcastIntent.setPackage(context.getPackageName());
    broadcastIntent.putExtra("snooze_intent", intent);
    broadcastIntent.putExtra("notification_id", notificationId);
    broadcastIntent.putExtra("snooze_timeout", timeout);
    // The request code is Objects.hash(id, timeout). For example, id 5 and 24 hours give
    // 31*(31+5)+24 = 1140, so the same id with a different timeout gets a separate PendingIntent.
    return StyleableAttributes.broadcastPendingIntent(context, Objects.hash(notificationId, timeout), broadcastIntent);
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    g0_2.w(this, context);

    // Hours to wait, or 24 when the extra is missing.
    int snoozeTimeout = intent.getIntExtra("snooze_timeout", 24);

    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.HOUR_OF_DAY, snoozeTimeout);

    // Cancels the id minus one, so notification id 5 cancels 4, and a missing extra cancels
    // Integer.MAX_VALUE - 1. This runs even when no snooze intent follows.
    notificationCanceller.cancel(intent.getIntExtra("notification_id", Integer.MAX_VALUE) - 1);

    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    Intent snoozeIntent = intent.getParcelableExtra("snooze_intent");
    if (snoozeIntent == null) {
      return;
    }
    Intent newIntent = new Intent(snoozeIntent);
    // The alarm's request code is the notification id itself, not the hash used for the snooze
    // broadcast.
    PendingIntent pendingIntent = StyleableAttributes.broadcastPendingIntent(context, intent.getIntExtra("notification_id", Integer.MAX_VALUE), newIntent);

    // RTC_WAKEUP wakes the device, and the alarm may fire anywhere between the snooze time and
    // that time plus the SnoozeWindow length.
    alarmManager.setWindow(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), SnoozeWindow.windowLength.toMillis(), pendingIntent);
  }
}
