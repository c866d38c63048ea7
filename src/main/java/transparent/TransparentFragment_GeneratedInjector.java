package transparent;

/**
 * The fragment component as TransparentFragment sees it: the fragment's Hilt base casts its
 * component to this once, when it is first attached. The fragment has no injected members.
 */
public interface TransparentFragment_GeneratedInjector {

    void inject();
}
