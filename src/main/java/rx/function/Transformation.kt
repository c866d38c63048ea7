package rx.function

/**
 * Converts a [T] value into a [V] value
 *
 * @param T the input type
 * @param V the new output type
 */
interface Transformation<T, V> : Mapper<T, V>, ValueCallable<V> {

}
