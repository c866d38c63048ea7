/*
 * Declares the single call that injects dependencies into a NotificationRestoreReceiver.
 */
package app.notification;

import com.bravara.zuhauseplus.data.notification.NotificationRestoreReceiver;

public interface RestoreReceiverInjector {
    void inject(NotificationRestoreReceiver receiver);
}
