package meterreading2;

/**
 * The fragment component as MeterReadingCountersFragment sees it: the fragment's Hilt base casts
 * its component to this once, when it is first attached. The fragment has no injected members.
 */
public interface MeterReadingCountersFragmentInjector {

    void inject();
}
