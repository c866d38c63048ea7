package rx.function

/**
 * Defines a [ResultCallable] function which has no input params
 *
 * @param T the return type of this function
 */
interface ResultSupplier<T> : ResultCallable<T>
