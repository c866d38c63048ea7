/*
 * Relays one Single result downstream while a timer on the scheduler runs onDurationExceeded after
 * the duration, unless success, error or dispose cancels it first. The observer holds the upstream
 * Disposable as its own atomic value and is handed downstream as that subscriber's Disposable.
 */
package rx.timeout

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.SingleObserver

import java.time.Duration
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference


internal class TimeoutObserver<T : Any>(
    private val downstream: SingleObserver<in T>,
    private val duration: Duration,
    private val scheduler: Scheduler,
    private val onDurationExceeded: io.reactivex.rxjava3.functions.Action
) : AtomicReference<io.reactivex.rxjava3.disposables.Disposable>(), SingleObserver<T>, io.reactivex.rxjava3.disposables.Disposable {

    private var timeoutDisposable: io.reactivex.rxjava3.disposables.Disposable? = null

    companion object {
        const val UNSET = 0
    }

    override fun onSubscribe(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        // Only the first onSubscribe passes setOnce, so downstream is notified and the timer is
        // scheduled at most once.
        if (io.reactivex.rxjava3.internal.disposables.DisposableHelper.setOnce(this, disposable)) {
            downstream.onSubscribe(this)

            timeoutDisposable = scheduler.scheduleDirect({
                onDurationExceeded.run()
            }, duration.toNanos(), TimeUnit.NANOSECONDS)
        }
    }

    override fun onError(throwable: Throwable) {
        timeoutDisposable?.dispose()
        // Marks the reference disposed before emitting, so isDisposed reports true from then on.
        lazySet(io.reactivex.rxjava3.internal.disposables.DisposableHelper.DISPOSED)
        downstream.onError(throwable)
    }

    override fun onSuccess(value: T) {
        timeoutDisposable?.dispose()
        lazySet(io.reactivex.rxjava3.internal.disposables.DisposableHelper.DISPOSED)
        downstream.onSuccess(value)
    }

    /**
     * Cancels the timer first, then disposes the upstream through the held reference.
     */
    override fun dispose() {
        timeoutDisposable?.dispose()
        io.reactivex.rxjava3.internal.disposables.DisposableHelper.dispose(this)
    }

    override fun isDisposed(): Boolean = io.reactivex.rxjava3.internal.disposables.DisposableHelper.isDisposed(get())
}
