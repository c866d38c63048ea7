package extramodule;

/**
 * A module without state that the component builder creates when none was set.
 */
public final class ExtraModule {
}
