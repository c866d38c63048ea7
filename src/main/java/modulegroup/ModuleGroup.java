package modulegroup;

/**
 * Module objects that the shrinker merged into one class, told apart by an int kind. The component
 * builder creates them with their kind, and the component keeps them.
 */
public final class ModuleGroup {

    public final int kind;

    public ModuleGroup(int kind) {
        this.kind = kind;
    }
}
