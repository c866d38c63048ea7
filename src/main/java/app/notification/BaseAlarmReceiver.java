/*
 * Base broadcast receiver that injects the dependencies of a NotificationAlarmReceiver on its
 * first onReceive, through the component obtained from the receiving context.
 */
package app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravara.zuhauseplus.data.notification.NotificationAlarmReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class BaseAlarmReceiver extends BroadcastReceiver {

    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (lock) {
                // Checked again under the lock so that two broadcasts racing past the volatile
                // read inject only once; the cast requires this object to be a
                // NotificationAlarmReceiver.
                if (!injected) {
                    ((AlarmReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject(
                            (NotificationAlarmReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
