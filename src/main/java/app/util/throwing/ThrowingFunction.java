package app.util.throwing;

/**
 * Like a function, but apply may throw any Throwable.
 */
@FunctionalInterface
public interface ThrowingFunction<T, R> {
    R apply(T t) throws Throwable;
}
