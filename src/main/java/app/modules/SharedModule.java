package app.modules;

/**
 * Module objects that the shrinker merged into one class, told apart by an int kind. The activity
 * component builder creates one per activity component.
 */
public final class SharedModule {

    public final int kind;

    public SharedModule(int kind) {
        this.kind = kind;
    }
}
