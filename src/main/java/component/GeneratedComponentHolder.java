package component;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Implemented by the application and every injected activity, fragment, view and service: gives
 * the component that injects it. Hilt's component managers look it up through this type.
 */
public interface GeneratedComponentHolder extends GeneratedComponentManager<Object> {
}
