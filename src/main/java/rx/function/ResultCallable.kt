package rx.function

/**
 * A callable function, which returns a value
 *
 * @param T the type of the value returned by [call]
 */
interface ResultCallable<T> {
    /**
     * Takes no input; Mapper and its Link add invoke for an input.
     */
    fun call(): T
}
