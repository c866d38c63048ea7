/*
 * Subclass of OptionalValue that carries no value of type T.
 */
package billing.usage


internal class AbsentValue<T> : OptionalValue<T>()
