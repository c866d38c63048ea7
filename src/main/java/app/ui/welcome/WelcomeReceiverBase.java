/*
 * BroadcastReceiver base that injects itself, cast to WelcomeNotificationManager, on the first
 * broadcast it receives. The cast succeeds only when the instance is a WelcomeNotificationManager.
 */
package app.ui.welcome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.zalnolor.incontrol.application.dalmezo.WelcomeNotificationManager;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class WelcomeReceiverBase extends BroadcastReceiver {
    // Fields
    public volatile boolean injected = false;
    public final Object lock = new Object();



    @Override
    public void onReceive(Context context, Intent intent) {
        // This is double-checked locking: the volatile flag skips the lock once it is set, and the
        // second check inside the lock stops two concurrent first broadcasts from both injecting.
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    ((WelcomeNotificationInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((WelcomeNotificationManager) this);
                    // The flag is set only after inject returns, so a failed injection is retried
                    // on the next broadcast.
                    this.injected = true;
                }
            }
        }
    }
}
