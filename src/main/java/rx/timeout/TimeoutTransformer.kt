package rx.timeout

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer

import app.scheduling.SchedulerProvider

/**
 * Wraps a source so that a timer with the provider's duration is scheduled on subscription,
 * calling [onDurationExceeded] when it runs out.
 */
class TimeoutTransformer<T : Any>(
    schedulerProvider: SchedulerProvider,
    private val onDurationExceeded: io.reactivex.rxjava3.functions.Action
) : SingleTransformer<T, T> {
    /**
     * The timer length reuses the provider's debounce delay, and the timer runs on the main
     * scheduler.
     */
    private val duration = schedulerProvider.debounceDelay
    private val scheduler = schedulerProvider.mainScheduler

    override fun apply(upstream: Single<T>): SingleSource<T> =
        TimeoutObservable(upstream, duration, scheduler, onDurationExceeded)
}
