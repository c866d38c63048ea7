package priririx;

/**
 * The fragment component as PririRixFragment sees it: the fragment's Hilt base casts its component
 * to this once, when it is first attached. The fragment has no injected members.
 */
public interface PririRixInjector {

    void inject();
}
