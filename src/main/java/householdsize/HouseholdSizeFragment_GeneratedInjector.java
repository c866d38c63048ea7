package householdsize;

/**
 * The fragment component as HouseholdSizeFragment sees it: the fragment's Hilt base casts its
 * component to this once, when it is first attached. The fragment has no injected members.
 */
public interface HouseholdSizeFragment_GeneratedInjector {

    void inject();
}
