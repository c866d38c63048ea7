package de.zalnolor.incontrol.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * A receiver that can have members injected: the app component injects it on its first
 * onReceive, before the subclass goes on.
 */
public abstract class BaseReminderReceiver extends BroadcastReceiver {

    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ((RestoreRemindersReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((RestoreRemindersReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
