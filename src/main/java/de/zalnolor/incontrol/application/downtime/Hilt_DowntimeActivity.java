/*
 * Base for an activity that creates one ActivityComponentManager on first request and returns its
 * generated component. It also registers a context-available listener when constructed and builds
 * default ViewModels through a helper that wraps the platform factory.
 */
package de.zalnolor.incontrol.application.downtime;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.zalnolor.incontrol.common.BaseActivity;

/** Hilt class for {@link DowntimeActivity}. */
public abstract class Hilt_DowntimeActivity extends BaseActivity implements GeneratedComponentHolder {

    /**
     * Set at most once, by generatedComponent. It is volatile so a thread that skips the lock
     * still sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_DowntimeActivity() {
        addOnContextAvailableListener(new listener.DowntimeActivityListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test avoids locking once the manager exists, and the
        // inner test stops two racing threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hilt.ViewModelFactories.createForActivity(
                this, super.getDefaultViewModelProviderFactory());
    }
}
