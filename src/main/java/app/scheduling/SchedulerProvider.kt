package app.scheduling

import io.reactivex.Scheduler
import java.time.Duration

interface SchedulerProvider {

    fun getDebounceDelay(): Duration

    fun getMainScheduler(): Scheduler

    fun getIoScheduler(): Scheduler

    fun isMainThread(): Boolean

    /**
     * Implementations throw here, while isMainThread only reports the thread.
     */
    fun checkMainThread()
}
