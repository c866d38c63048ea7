package syteria;

/**
 * The fragment component as SyteRiaFragment sees it: the fragment's Hilt base casts its component
 * to this once, when it is first attached. The fragment has no injected members.
 */
public interface SyteRiaFragment_GeneratedInjector {

    void inject();
}
