package rx.timeout

import java.time.Duration
import kn.a0_2
import kn.v_2
import kn.w_2
import kn.y_2

class TimeoutObservable<T>(
    private val source: a0_2<T>,
    private val duration: Duration,
    private val scheduler: v_2,
    private val onDurationExceeded: mn.a_2
) : w_2<T>() {

    /**
     * Each subscription wraps the observer in a fresh TimeoutObserver, so every subscriber gets
     * its own timer.
     */
    override fun g(observer: y_2<in T>) {
        source.b(
            TimeoutObserver(
                downstream = observer,
                duration = duration,
                scheduler = scheduler,
                onDurationExceeded = onDurationExceeded
            )
        )
    }
}
