package app.injection;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Service-level component. It exposes an ActivityRetainedLifecycle and creates activity component
 * builders that point back to it.
 */
public final class ServiceComponent extends ServiceComponentBase {

    /**
     * Set before the constructor body runs, so createSubcomponent() always passes a non-null
     * reference.
     */
    public final ServiceComponent serviceComponent = this;
    public final AppComponentImpl singletonComponent;
    public Provider<ActivityRetainedLifecycle> configProvider;

    public ServiceComponent(AppComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        this.configProvider = DoubleCheck.provider(new ConfigProvider<ActivityRetainedLifecycle>());
    }

    @Override
    public final ActivityRetainedLifecycle provideConfig() {
        return configProvider.get();
    }

    @Override
    public final ActivityComponentBuilder createSubcomponent() {
        return new ActivityComponentBuilder(singletonComponent, serviceComponent);
    }

    /**
     * Builds a RetainedLifecycleImpl on every get(), whatever T is. The unchecked cast only fails
     * where T is not a supertype of it.
     */
    public static final class ConfigProvider<T> implements Provider<T> {
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }

}
