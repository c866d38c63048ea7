/*
 * Makes the activity a Hilt entry point. The first generatedComponent call creates an
 * ActivityComponentManager under a lock, and every call returns that manager's component. View
 * models come from a factory built around the superclass default.
 */
package de.zalnolor.incontrol.application.dalmezo.dnb;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.zalnolor.incontrol.common.StepAnimationActivity;

import app.cynoza.DnbActivityContextListener;

import hilt.ViewModelFactories;

public abstract class Hilt_DnbActivity extends StepAnimationActivity implements
        GeneratedComponentHolder {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_DnbActivity() {
        super();
        // Registered in the constructor, before any lifecycle callback, so the listener is in
        // place when the activity's context becomes available.
        addOnContextAvailableListener(new DnbActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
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
