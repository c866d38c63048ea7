package app.welvavio.result;

/**
 * The fragment component as WelvaVioResultFragment sees it: the fragment's Hilt base casts its
 * component to this once, when it is first attached. The fragment has no injected members.
 */
public interface WelvaVioResultFragment_GeneratedInjector {

    void inject();
}
