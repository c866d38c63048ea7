/*
 * Returns a primitive boolean from no arguments and may throw any Throwable.
 */
package app.util.throwing;

@FunctionalInterface
public interface ThrowingBooleanSupplier {
    boolean getAsBoolean() throws Throwable;
}
