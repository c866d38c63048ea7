package app.injection;

/**
 * The app component's injector for the application: InjectingApplication casts its generated
 * component to this and injects itself once, before onCreate goes on.
 */
public interface AppComponent {

    void injectMembers(BaseApplication application);
}
