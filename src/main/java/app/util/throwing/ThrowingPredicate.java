/*
 * Tests one value and may throw; unlike ThrowingConsumer, it extends no RxJava type.
 */
package app.util.throwing;

@FunctionalInterface
public interface ThrowingPredicate<T> {
    boolean test(T t) throws Throwable;
}
