package app.util.throwing;

/**
 * apply takes three Objects and returns jo.g_2, not R.
 */
@FunctionalInterface
public interface ThrowingTriFunction<T1, T2, T3, R> {
    jo.g_2 apply(Object t1, Object t2, Object t3) throws Throwable;
}
