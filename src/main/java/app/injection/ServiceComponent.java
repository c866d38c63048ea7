package app.injection;

import app.retained.RetainedConfig;
import hilt.DefaultRetainedConfig;
import io.ApplicationSource;

/**
 * Service-level component. It exposes a RetainedConfig and creates activity component builders
 * that point back to it.
 */
public final class ServiceComponent extends ServiceComponentBase {

    /**
     * Set before the constructor body runs, so createSubcomponent() always passes a non-null
     * reference.
     */
    public final ServiceComponent serviceComponent = this;
    public final AppComponentImpl singletonComponent;
    public ApplicationSource<RetainedConfig> configProvider;

    public ServiceComponent(AppComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        this.configProvider = cg.b_2.a(new ConfigProvider<RetainedConfig>());
    }

    @Override
    public final RetainedConfig provideConfig() {
        return configProvider.get();
    }

    @Override
    public final ActivityComponentBuilder createSubcomponent() {
        return new ActivityComponentBuilder(singletonComponent, serviceComponent);
    }

    /**
     * Builds a DefaultRetainedConfig on every get(), whatever T is. The unchecked cast only fails
     * where T is not a supertype of it.
     */
    public static final class ConfigProvider<T> implements ApplicationSource<T> {
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            return (T) new DefaultRetainedConfig();
        }
    }

}
