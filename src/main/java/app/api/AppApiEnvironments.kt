package app.api

/**
 * Iterable container which contains all available app api environments.
 */
interface AppApiEnvironments : Iterable<AppApiEnvironment> {

    /**
     * Return the default [AppApiEnvironment].
     */
    val default: AppApiEnvironment

    /**
     * Lookup a specific [AppApiEnvironment] by environment key.
     * @param key the key of the environment to look for
     * @return the [AppApiEnvironment] for the key or null if no environment matches the key
     */
    fun getForKeyOrNull(key: String): AppApiEnvironment?
}
