/*
 * Holds one app component, fixed at construction.
 */
package app.injection;

public final class ComponentHolder {
    public final AppComponentImpl component;

    public ComponentHolder(final AppComponentImpl component) {
        this.component = component;
    }
}
