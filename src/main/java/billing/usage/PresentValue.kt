/*
 * Subclass of OptionalValue that carries one value; equality compares that value.
 */
package billing.usage


internal data class PresentValue<T>(val value: T) : OptionalValue<T>()
