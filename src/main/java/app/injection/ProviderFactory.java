package app.injection;

import builder.ComponentBuilder;

/**
 * Only stores the component and module it was given; both are fixed after construction.
 */
public final class ProviderFactory implements ComponentBuilder {

    public final AppComponentImpl component;
    public final ServiceComponent module;

    public ProviderFactory(AppComponentImpl component, ServiceComponent module) {
        this.component = component;
        this.module = module;
    }
}
