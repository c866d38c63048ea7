package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import de.zalnolor.zuhauseplus.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tracing.TraceState;

/**
 * Discovers the {@link FirstSessionHandler} components declared in the given metadata and
 * initializes them together with their dependencies.
 */
public final class AppInitializer {

    // Thread safe singleton instance of this class.
    public static volatile AppInitializer sInstance;
    // Synchronization lock.
    public static final Object sLock = new Object();

    // Application context handed to the components.
    public final Context mContext;
    // Discovered components.
    public final HashSet<Class<?>> mDiscovered;
    // Component to the result mapping.
    public final HashMap<Class<?>, Object> mInitialized;

    /**
     * Only the application context is kept, so a short-lived context passed in is not held by the
     * singleton.
     */
    public AppInitializer(Context context) {
        mContext = context.getApplicationContext();
        mDiscovered = new HashSet<>();
        mInitialized = new HashMap<>();
    }

    /**
     * @param context used to obtain the application context.
     *
     * @return An instance of {@link AppInitializer}
     */
    public static AppInitializer getInstance(Context context) {
        // Double-checked locking: after creation the volatile read skips the lock, and the second
        // check under the lock stops two racing threads from each creating an instance. Later
        // calls ignore their context argument.
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Kicks off the initialization of all registered {@link FirstSessionHandler} implementations
     * in the calling thread.
     *
     * @param metadata metadata whose keys name the components to initialize.
     *
     * @throws StartupException if discovery fails.
     */
    public final void discoverAndInitialize(Bundle metadata) {
        String startup = mContext.getString(R.string.androidx_startup);
        if (metadata != null) {
            // Keys whose value equals the startup marker name the components to discover.
            Set<String> keys = metadata.keySet();
            try {
                // Holds the components currently on the recursion path, shared across all roots so
                // a cycle is found wherever it starts.
                HashSet<Class<?>> initializing = new HashSet<>();
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    if (startup.equals(value)) {
                        // A key that names no loadable class aborts the whole run with
                        // StartupException; components created before it stay in mInitialized.
                        Class<?> type = Class.forName(key);
                        // Classes that do not implement FirstSessionHandler are skipped without
                        // error.
                        if (FirstSessionHandler.class.isAssignableFrom(type)) {
                            mDiscovered.add(type);
                        }
                    }
                }
                // HashSet order is unspecified, so roots do not start in metadata order; only
                // dependency-before-dependent order is kept.
                for (Class<?> component : mDiscovered) {
                    // We invoke doInitialize so that child dependencies
                    // are instantiated before parent components.
                    doInitialize(component, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    // Helper method that uses recursion to initialize components along with their dependencies.
    @SuppressWarnings({"TypeParameterUnusedInFormals", "unchecked"})
    public final Object doInitialize(
            Class<?> component,
            HashSet<Class<?>> initializing) {

        boolean isTracingEnabled = TraceState.isEnabled();
        try {
            if (isTracingEnabled) {
                // The simple name is used as the section name.
                Trace.beginSection(component.getSimpleName());
            }
            // A component that is still being initialized means the dependencies form a cycle.
            if (initializing.contains(component)) {
                String message = String.format(
                        "Cannot initialize %s. Cycle detected.", component.getName()
                );
                // At top level this escapes as IllegalStateException; reached through a
                // dependency, the caller's catch wraps it in StartupException.
                throw new IllegalStateException(message);
            }
            Object result;
            // containsKey rather than a null check on get, so a component whose create returned
            // null still counts as done.
            if (!mInitialized.containsKey(component)) {
                // Marked before its dependencies run, so a dependency that leads back here trips
                // the cycle check.
                initializing.add(component);
                try {
                    // Get an instance of the component.
                    Object instance = component.getDeclaredConstructor().newInstance();
                    FirstSessionHandler initializer = (FirstSessionHandler) instance;

                    // Get all dependencies of the current instance.
                    List<Class<? extends FirstSessionHandler>> dependencies = initializer.dependencies();

                    // Initialize all dependencies first.
                    if (!dependencies.isEmpty()) {
                        for (Class<?> clazz : dependencies) {
                            if (!mInitialized.containsKey(clazz)) {
                                doInitialize(clazz, initializing);
                            }
                        }
                    }
                    // Now initialize the parent component.
                    result = initializer.create(mContext);

                    // The component is done, so it no longer counts as being initialized.
                    initializing.remove(component);
                    // Stored for later resolution, and also prevents components from being
                    // re-initialized.
                    mInitialized.put(component, result);
                } catch (Throwable throwable) {
                    // On failure the component stays in initializing and is not stored, so nested
                    // failures arrive as StartupException wrapping StartupException.
                    throw new StartupException(throwable);
                }
            } else {
                // Component was already initialized. Retrieve its result.
                result = mInitialized.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
