/*
 * Takes two values, returns nothing, and may throw any Throwable, checked ones included.
 */
package app.util.throwing;

@FunctionalInterface
public interface ThrowingBiConsumer<T1, T2> {
    void accept(T1 t1, T2 t2) throws Throwable;
}
