/*
 * Redeclares RxJava's Function apply, so instances work wherever an RxJava Function is expected.
 */
package app.util.throwing;

@FunctionalInterface
public interface ThrowingFunction<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
    R apply(T t) throws Throwable;
}
