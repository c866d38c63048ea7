package app.util.throwing;

/**
 * Like a runnable, but run may throw any Throwable.
 */
@FunctionalInterface
public interface ThrowingRunnable extends io.reactivex.rxjava3.functions.Action {
    void run() throws Throwable;
}
