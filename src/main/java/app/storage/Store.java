package app.storage;

/**
 * A store that app.dates.AppDependencies carries (twice, as primary and secondary store). Nothing
 * reads a member of it.
 */
public interface Store {
}
