package rx.timeout

import app.scheduling.SchedulerProvider
import kn.w_2

/**
 * Wraps a source so that a timer with the provider's duration is scheduled on subscription,
 * calling [onDurationExceeded] when it runs out.
 */
class TimeoutTransformer<T>(
    schedulerProvider: SchedulerProvider,
    private val onDurationExceeded: mn.a_2
) {
    /**
     * The timer length reuses the provider's debounce delay, and the timer runs on the main
     * scheduler.
     */
    private val duration = schedulerProvider.debounceDelay
    private val scheduler = schedulerProvider.mainScheduler

    fun apply(upstream: w_2<T>) =
        TimeoutObservable(upstream, duration, scheduler, onDurationExceeded)
}
