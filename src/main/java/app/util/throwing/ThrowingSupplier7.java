/*
 * apply takes no arguments and returns Object rather than R, whatever the type arguments.
 */
package app.util.throwing;

@FunctionalInterface
public interface ThrowingSupplier7<T1, T2, T3, T4, T5, T6, T7, R> {
    Object apply() throws Throwable;
}
