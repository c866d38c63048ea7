/*
 * Hilt's service manager calls service(...) and then build(); build() fails unless a service was
 * given, and the new component is made from the shared singleton component alone.
 */
package app.injection;

import android.app.Service;

import dagger.internal.Preconditions;

/**
 * Builds the component of one service (ServiceInjector); it takes the service before build().
 */
public final class ServiceInjectorBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {

    public final AppComponentImpl singletonComponent;
    public Service service;

    public ServiceInjectorBuilder(AppComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public final ServiceInjectorBuilder service(Service service) {
        // checkNotNull throws on null, so once set the field never holds null.
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public final ServiceInjector build() {
        // Throws IllegalStateException when service(...) was never called.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceInjector(singletonComponent);
    }
}
