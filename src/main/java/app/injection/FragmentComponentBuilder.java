package app.injection;

/**
 * Carries the app, service and activity components, so fragment components can reach all three
 * scopes.
 */
public final class FragmentComponentBuilder {
    public final AppComponentImpl singletonComponent;
    public final ServiceComponent serviceComponent;
    public final ActivityComponent activityComponent;

    public FragmentComponentBuilder(AppComponentImpl singletonComponent, ServiceComponent serviceComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.serviceComponent = serviceComponent;
        this.activityComponent = activityComponent;
    }

}
