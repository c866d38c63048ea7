/*
 * Wraps a Single source so that each subscription goes through a TimeoutObserver. That observer
 * schedules onDurationExceeded after the duration on the given scheduler, and passes the source's
 * result or error downstream.
 */
package rx.timeout

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource

import java.time.Duration




class TimeoutObservable<T : Any>(
    private val source: SingleSource<T>,
    private val duration: Duration,
    private val scheduler: Scheduler,
    private val onDurationExceeded: io.reactivex.rxjava3.functions.Action
) : Single<T>() {

    /**
     * Each subscriber gets its own observer, so each one has a separate timer.
     */
    override fun subscribeActual(observer: SingleObserver<in T>) {
        source.subscribe(
            TimeoutObserver(
                downstream = observer,
                duration = duration,
                scheduler = scheduler,
                onDurationExceeded = onDurationExceeded
            )
        )
    }
}
