/*
 * Redeclares RxJava's Consumer accept, so instances work wherever an RxJava Consumer is expected.
 */
package app.util.throwing;

@FunctionalInterface
public interface ThrowingConsumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
    void accept(T t) throws Throwable;
}
