package app.lazyvalue

/**
 * The state of a lazily computed value after its first read; the value is kept even when null.
 */
class InitializedValue<T>(val value: T)
