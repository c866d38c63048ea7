package ko

/**
 * A [Map] that supplies its own value for the "scope" entry through [scope].
 */
interface ScopedMap<K, V> : Map<K, V> {
    /**
     * scopeOf checks this before any "scope" key lookup, so it takes precedence over a stored
     * entry.
     */
    fun scope(): Any?
}
