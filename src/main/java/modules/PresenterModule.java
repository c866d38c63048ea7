package modules;

/**
 * Module objects that the shrinker merged into one class, told apart by an int kind. The fragment
 * component builder creates them, and the fragment component checks them before a binding that
 * needs one is built.
 */
public final class PresenterModule {

    public final int kind;

    public PresenterModule(int kind) {
        this.kind = kind;
    }
}
