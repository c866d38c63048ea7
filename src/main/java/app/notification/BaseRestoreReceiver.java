/*
 * Base broadcast receiver that injects the dependencies of a NotificationRestoreReceiver on its
 * first onReceive, using the generated component of the given context.
 */
package app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravara.zuhauseplus.data.notification.NotificationRestoreReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class BaseRestoreReceiver extends BroadcastReceiver {

    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (lock) {
                // A second check inside the lock keeps concurrent broadcasts from injecting twice;
                // the cast requires this object to be a NotificationRestoreReceiver.
                if (!injected) {
                    ((RestoreReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((NotificationRestoreReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
