package modulebundle;

/**
 * Module objects that the shrinker merged into one class, told apart by an int kind. The component
 * builder creates them with their kind, and the component keeps them.
 */
public final class ModuleBundle {

    public final int kind;

    public ModuleBundle(int kind) {
        this.kind = kind;
    }
}
