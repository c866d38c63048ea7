/*
 * Produces a T from no arguments; get may throw any Throwable, checked ones included.
 */
package app.util.throwing;

@FunctionalInterface
public interface ThrowingSupplier<T> {
    T get() throws Throwable;
}
