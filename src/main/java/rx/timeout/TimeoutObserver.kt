package rx.timeout

import java.time.Duration
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kn.v_2
import kn.y_2

internal class TimeoutObserver<T>(
    private val downstream: y_2<in T>,
    private val duration: Duration,
    private val scheduler: v_2,
    private val onDurationExceeded: mn.a_2
) : AtomicReference<ln.c_2>(), y_2<T>, ln.c_2 {

    /**
     * Null until onSubscribe schedules the timer.
     */
    private var timeoutDisposable: ln.c_2? = null

    companion object {
        const val UNSET = 0
    }

    override fun onSubscribe(disposable: ln.c_2) {
        if (nn.c_2.l(this, disposable)) {
            // Downstream receives this observer rather than the upstream disposable, so disposing
            // it also cancels the timer.
            downstream.onSubscribe(this)

            timeoutDisposable = scheduler.d({
                onDurationExceeded.run()
            }, duration.toNanos(), TimeUnit.NANOSECONDS)
        }
    }

    override fun onError(throwable: Throwable) {
        // Cancel the pending timer before forwarding, so onDurationExceeded does not fire after a
        // terminal event.
        timeoutDisposable?.dispose()
        lazySet(nn.c_2.DISPOSED)
        downstream.onError(throwable)
    }

    override fun onSuccess(value: T) {
        timeoutDisposable?.dispose()
        lazySet(nn.c_2.DISPOSED)
        downstream.onSuccess(value)
    }

    override fun dispose() {
        timeoutDisposable?.dispose()
        lazySet(nn.c_2.DISPOSED)
        nn.c_2.a(this)
    }

    override fun isDisposed(): Boolean = nn.c_2.c(get())
}
