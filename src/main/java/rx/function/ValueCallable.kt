package rx.function

/**
 * A callable function, which returns a [T]
 *
 * @param T the type returned by [call]
 */
interface ValueCallable<T> : ResultCallable<T>
