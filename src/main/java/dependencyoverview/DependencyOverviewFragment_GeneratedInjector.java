package dependencyoverview;

/**
 * The fragment component as DependencyOverviewFragment sees it: the fragment's Hilt base casts its
 * component to this once, when it is first attached. The fragment has no injected members.
 */
public interface DependencyOverviewFragment_GeneratedInjector {

    void inject();
}
