/*
 * Asks Google Play services' ProviderInstaller to update the device's security provider and
 * reports outcomes through callbacks. installProvider holds the Context only weakly, posts a
 * ProviderInstallTask to that context's main looper, and reports setup problems to the
 * LogConsumer. The task then calls installIfNeededAsync, sends success to the
 * ExplanationBindingBase and sends failures back to the same LogConsumer.
 */
package security;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.security.ProviderInstaller;

import app.data.Logger;

import java.lang.ref.WeakReference;

import app.interaction.ExplanationBindingBase;
import app.interaction.LogConsumer;

import callback.Consumer2;
import callback.Removable;

import logging.LogEvent;
import logging.LogEventType;

public final class SecurityProviderUpdater {
    /**
     * A weak reference keeps this updater from holding the context alive, and it may already be
     * cleared by the time installProvider runs.
     */
    public final WeakReference<Context> contextRef;

    public SecurityProviderUpdater(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public final void installProvider(LogConsumer logConsumer, ExplanationBindingBase explanationBindingBase) {
        try {
            // keeps the ClassNotFoundException handler below reachable for the compiler
            if (false) {
                throw new ClassNotFoundException();
            }
            String providerName = ProviderInstaller.PROVIDER_NAME;
            Context context = this.contextRef.get();
            // A cleared context, or one without a main looper, leaves no thread to post to, so
            // only the no-context event is logged.
            if (context == null || context.getMainLooper() == null) {
                logConsumer.apply(LogEventType.SECURITY_UPDATE_SSL_FAILURE_NO_CONTEXT);
            } else if (!new Handler(context.getMainLooper()).post(new ProviderInstallTask(context, explanationBindingBase, logConsumer))) {
                logConsumer.apply(LogEventType.SECURITY_UPDATE_SSL_THREAD_FAILURE);
            }
        } catch (ClassNotFoundException e) {
            Logger.logException(e);
            logConsumer.apply(LogEventType.SECURITY_UPDATE_SSL_NO_PROVIDER);
        } catch (Exception e) {
            Logger.logException(e);
            logConsumer.apply(LogEventType.SECURITY_UPDATE_SSL_FAILURE);
        }
    }

    public static final class ProviderInstallTask implements Runnable {
        public final Context context;
        public final Consumer2<LogEvent> onFailure;
        public final Removable onSuccess;

        public ProviderInstallTask(Context context, ExplanationBindingBase explanationBindingBase, LogConsumer logConsumer) {
            this.context = context;
            this.onSuccess = explanationBindingBase;
            this.onFailure = logConsumer;
        }

        @Override
        public final void run() {
            try {
                // The listener callbacks arrive later; an exception thrown synchronously while
                // starting the install is caught below and reported as a generic SSL failure.
                ProviderInstaller.installIfNeededAsync(this.context, new ProviderInstaller.ProviderInstallListener() {
                    @Override
                    public final void onProviderInstallFailed(int errorCode, Intent intent) {
                        Logger.log(Logger.defaultLevel, "ProviderInstaller error code: " + errorCode);
                        ProviderInstallTask.this.onFailure.apply(LogEventType.SECURITY_UPDATE_SSL_PROVIDER_FAILURE);
                    }

                    @Override
                    public final void onProviderInstalled() {
                        ProviderInstallTask.this.onSuccess.apply();
                    }
                });
            } catch (Exception e) {
                Logger.logException(e);
                this.onFailure.apply(LogEventType.SECURITY_UPDATE_SSL_FAILURE);
            }
        }
    }
}
