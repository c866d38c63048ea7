package app.results

/**
 * Access to Result values from code that cannot use Kotlin's inline members.
 */
object Results {
    /**
     * The value of a success, null for a failure.
     */
    fun <T> getOrNull(result: Result<T>): T? = result.getOrNull()
}
