package demoloading;

/**
 * The fragment component as DemoLoadingFragment sees it: the fragment's Hilt base casts its
 * component to this once, when it is first attached. The fragment has no injected members.
 */
public interface DemoLoadingFragment_GeneratedInjector {

    void inject();
}
