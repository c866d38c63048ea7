package app.consumption4

/**
 * Selector that always returns its first argument.
 */
object FirstArgSelector : (Any?, Long?) -> Any? {
    /**
     * The second argument is ignored and may be null.
     */
    override fun invoke(first: Any?, second: Long?): Any? = first
}
