/*
 * Declares the single call that injects dependencies into a NotificationAlarmReceiver.
 */
package app.notification;

import com.bravara.zuhauseplus.data.notification.NotificationAlarmReceiver;

public interface AlarmReceiverInjector {
    void inject(NotificationAlarmReceiver receiver);
}
