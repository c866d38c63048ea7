/*
 * Adds Hilt support to StepAnimationActivity: an instance initializer registers a
 * ForceSavedWarningMembersInjector as a context-available listener, the activity component is
 * built lazily under double-checked locking, and view models come from Hilt's factory wrapped
 * around the inherited default.
 */
package de.zalnolor.incontrol.application.meterreadings.forcesavedwarning;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.zalnolor.incontrol.common.StepAnimationActivity;

import app.injection.forcesavedwarning.ForceSavedWarningMembersInjector;

import hilt.ViewModelFactories;

/**
An activity that can be injected via Hilt.
 */
public abstract class Hilt_MeterReadingForceSavedWarningActivity
        extends StepAnimationActivity
        implements GeneratedComponentHolder {

    {
        // Registered while the object is being constructed, so the injector is in place before the
        // activity receives its context.
        addOnContextAvailableListener(new ForceSavedWarningMembersInjector(this));
    }

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Fast path without the lock once the volatile field is set; the second check under the
        // lock ensures only one manager is created.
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
        // The inherited default factory is handed to Hilt's factory as its fallback.
        return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;
}
