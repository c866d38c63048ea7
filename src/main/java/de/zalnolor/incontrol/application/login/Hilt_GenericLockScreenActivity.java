/*
 * Base class that hooks an activity into Hilt through an ActivityComponentManager, which is
 * created on first demand. Its constructor registers a LockScreenContextListener. It gets its
 * ViewModel factory from ViewModelFactories, built around the default one.
 */
package de.zalnolor.incontrol.application.login;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.zalnolor.incontrol.common.BaseActivity;

import app.listener.LockScreenContextListener;

import hilt.ViewModelFactories;

public abstract class Hilt_GenericLockScreenActivity extends BaseActivity implements GeneratedComponentHolder {

    /**
     * Volatile so that the read outside the lock sees a manager that has been fully built.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_GenericLockScreenActivity() {
        super();
        // Added during construction so it is already registered when the activity's context
        // becomes available.
        addOnContextAvailableListener(new LockScreenContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // A second null check under the lock keeps racing callers from building two
                // managers.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory through ViewModelFactories.createForActivity,
        // passing this activity.
        return ViewModelFactories.createForActivity(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
