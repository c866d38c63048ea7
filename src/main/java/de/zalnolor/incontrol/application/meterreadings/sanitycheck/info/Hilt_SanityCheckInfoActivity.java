/*
 * Gives SanityCheckInfoActivity a lazily built activity component and a view-model factory derived
 * from it. The constructor registers SanityCheckInfoInjector for the moment a context becomes
 * available, and generatedComponent creates the ActivityComponentManager once, guarded by
 * componentLock.
 */
package de.zalnolor.incontrol.application.meterreadings.sanitycheck.info;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.billing2.SanityCheckInfoInjector;

import de.zalnolor.incontrol.common.StepAnimationActivity;

import hilt.ViewModelFactories;

public abstract class Hilt_SanityCheckInfoActivity extends StepAnimationActivity implements GeneratedComponentHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SanityCheckInfoActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new SanityCheckInfoInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read plus a second null test under the lock ensure only one manager is
        // created.
        if (componentManager==null) {
            synchronized (componentLock) {
                if (componentManager==null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }

}
