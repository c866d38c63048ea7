/*
 * Keeps one reference to the app component and has no other state or methods.
 */
package app.injection;

public final class ActivityComponentHolder {

    public final AppComponentImpl singletonComponent;

    public ActivityComponentHolder(AppComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

}
