package app.lazyvalue

/**
 * The state of a lazily computed value before its first read.
 */
class UninitializedValue<T>
