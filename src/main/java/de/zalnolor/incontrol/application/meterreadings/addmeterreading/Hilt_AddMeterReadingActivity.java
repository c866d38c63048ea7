/*
 * Sets up the add-meter-reading activity's activity component and its ViewModel factory. The
 * component comes from an ActivityComponentManager that is created on first use under
 * double-checked locking. The constructor registers a HiltInjectionListener that receives this
 * activity.
 */
package de.zalnolor.incontrol.application.meterreadings.addmeterreading;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.zalnolor.incontrol.common.StepAnimationActivity;

import app.meterreading5.HiltInjectionListener;

import hilt.ViewModelFactories;

public abstract class Hilt_AddMeterReadingActivity extends StepAnimationActivity implements GeneratedComponentHolder {
    /**
     * Volatile, and set only inside componentLock, so threads read either null or a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_AddMeterReadingActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available, which is when such listeners are called.
        addOnContextAvailableListener(new HiltInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Combines this activity with the superclass's default factory through
        // ViewModelFactories.createForActivity.
        return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
