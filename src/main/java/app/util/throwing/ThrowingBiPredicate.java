/*
 * Type with two type parameters that declares no methods of its own.
 */
package app.util.throwing;

public interface ThrowingBiPredicate<T1, T2> {
}
