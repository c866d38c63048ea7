/*
 * Type with five argument type parameters and a result type, but no methods.
 */
package app.util.throwing;

public interface ThrowingQuintFunction<T1, T2, T3, T4, T5, R> {
}
