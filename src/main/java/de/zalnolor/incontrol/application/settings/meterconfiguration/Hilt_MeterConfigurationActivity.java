/*
 * Hooks this meter-configuration activity into Hilt. The constructor registers a context-available
 * listener. generatedComponent builds the activity component lazily on the first request. The
 * default ViewModel factory is routed through Hilt, with the parent factory as its delegate.
 */
package de.zalnolor.incontrol.application.settings.meterconfiguration;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.zalnolor.incontrol.common.StepAnimationActivity;

import hilt.ViewModelFactories;

import injection.InjectionContextListener;

public abstract class Hilt_MeterConfigurationActivity extends StepAnimationActivity implements GeneratedComponentHolder {
    /**
     * volatile pairs with the unlocked null check in generatedComponent, so a reader never sees a
     * half-built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MeterConfigurationActivity() {
        // Registered in the constructor so that it is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new InjectionContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Locking only while the manager is missing, then checking again inside the lock,
            // means concurrent callers create a single manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
