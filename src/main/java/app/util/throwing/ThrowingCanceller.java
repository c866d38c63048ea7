/*
 * Single cancel method with no arguments or result that may throw any Throwable.
 */
package app.util.throwing;

@FunctionalInterface
public interface ThrowingCanceller {
    void cancel() throws Throwable;
}
