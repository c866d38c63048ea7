/*
 * Base activity that lazily builds a single ActivityComponentManager and connects Hilt injection
 * and view model factories to the activity. The constructor registers an
 * ActivityInjectionCallback, so injection runs once a context becomes available and is guarded by
 * the injected flag.
 */
package dialog.handlers;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.zalnolor.incontrol.common.BaseActivity;

import hilt.ViewModelFactories;

public abstract class InjectableBaseActivity extends BaseActivity implements GeneratedComponentHolder {
    /**
     * Volatile, so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set to true by ActivityInjectionCallback the first time a context is available.
     */
    public boolean injected = false;

    public InjectableBaseActivity() {
        addOnContextAvailableListener(new ActivityInjectionCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check avoids taking the lock once the manager exists; the second check
        // inside the lock stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the factory that the superclass would return by default.
        return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
