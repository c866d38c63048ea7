/*
 * Builds the service's component manager on first use and, in onCreate, casts the component to
 * LoadAllDataServiceInjector and passes itself as a LoadAllDataService, so any subclass must be
 * one.
 */
package app.consumption;

import android.app.Service;

import component.GeneratedComponentHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import de.zalnolor.incontrol.data.LoadAllDataService;

/**
 * A service that can have members injected: its service component injects it once in onCreate,
 * before the subclass goes on.
 */
public abstract class BaseService extends Service implements GeneratedComponentHolder {

    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the lock ensures that only one manager is created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((LoadAllDataServiceInjector) generatedComponent()).injectLoadAllDataService((LoadAllDataService) this);
        }
        // Runs after injection, so injected members are set before the rest of onCreate uses them.
        super.onCreate();
    }
}
