package app.util.throwing;

/**
 * apply takes three Objects and returns kotlin.Unit, not R.
 */
@FunctionalInterface
public interface ThrowingTriFunction<T1, T2, T3, R> {
    kotlin.Unit apply(Object t1, Object t2, Object t3) throws Throwable;
}
