package rx.function

/**
 * A function that maps a [T] input to a [V] value and exposes a [link] function
 *
 * @param T the input type
 * @param V the output type
 */
interface Mapper<T, V> : ValueCallable<V>, Function1<T, V> {

    val link: Link<T, V>

    /**
     * Link has the same two shapes as Mapper: a no-argument call and invoke(T).
     */
    interface Link<T, V> : ResultSupplier<V>, Function1<T, V>
}
