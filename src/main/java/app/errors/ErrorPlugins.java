package app.errors;

import app.exceptions.ExceptionUtils;
import app.scheduling.TaskScheduler;
import app.util.throwing.ThrowingConsumer;
import app.util.throwing.ThrowingSupplier;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.MissingBackpressureException;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;

import java.util.Objects;

/**
 * Holds the global error handler and the scheduler creation hook.
 */
public final class ErrorPlugins {

    /**
     * Volatile, so a handler set on one thread is seen by others without locking.
     */
    public static volatile ThrowingConsumer<? super Throwable> errorHandler;

    public static volatile boolean failOnUnhandled = false;

    /**
     * Runs the supplier. A null result becomes a NullPointerException, and anything thrown is
     * passed through wrapOrThrow.
     */
    public static TaskScheduler createScheduler(final ThrowingSupplier<TaskScheduler> handler) {
        try {

            final TaskScheduler s = handler.get();

            Objects.requireNonNull(s, "Scheduler Supplier result can't be null");

            return s;
        } catch (final Throwable ex) {
            throw ExceptionUtils.wrapOrThrow(ex);
        }
    }

    /**
     * Passes the given {@link Throwable} to the error handler, wrapping errors of unexpected types
     * in an {@link UndeliverableException}. Without a handler, or if the handler throws, the error
     * is printed and handed to the current thread's uncaught exception handler.
     *
     * @param error the {@link Throwable} to report
     */
    public static void onError(Throwable error) {
        // Read once, so a handler replaced concurrently cannot change during this call.
        ThrowingConsumer<? super Throwable> f = ErrorPlugins.errorHandler;

        // A null error is replaced, so the handler and the fallback always get a non-null
        // throwable.
        if (error == null) {
            error = ExceptionUtils.createNullPointerException("onError called with a null Throwable.");
        } else {
            if (error instanceof OnErrorNotImplementedException
                    || error instanceof MissingBackpressureException
                    || error instanceof IllegalStateException
                    || error instanceof NullPointerException
                    || error instanceof IllegalArgumentException
                    || error instanceof CompositeException) {
                // expected error types are delivered as they are
            } else {
                // Wrapping marks errors of other types as ones that could not be delivered.
                error = new UndeliverableException(error);
            }
        }

        // If the handler throws, its own exception goes to the uncaught handler first. Execution
        // then falls through, so the original error is reported as well.
        if (f != null) {
            try {
                f.accept(error);
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, e);
            }
        }

        // This also runs when no handler is set.
        error.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }
}
