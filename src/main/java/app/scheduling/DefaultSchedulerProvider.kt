/*
 * Supplies Rx schedulers and main-thread checks: I/O work goes to Schedulers.io(), main-thread
 * work is posted through a Handler on the main looper, and callers get a fixed 150 ms debounce
 * delay.
 */
package app.scheduling

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Duration

class DefaultSchedulerProvider : SchedulerProvider {
    override fun getDebounceDelay(): Duration {
        return DefaultSchedulerProvider.debounceDelay
    }

    override fun getMainScheduler(): Scheduler {
        return mainThreadScheduler
    }

    override fun getIoScheduler(): Scheduler {
        return Schedulers.io()
    }

    override fun isMainThread(): Boolean {
        val mainLooper = Looper.getMainLooper() ?: throw IllegalStateException("Main looper not prepared")
        // Threads without a looper get null here, so they never count as the main thread.
        return Looper.myLooper() == mainLooper
    }

    override fun checkMainThread() {
        if (!isMainThread()) {
            throw IllegalThreadStateException("Must be called on main thread")
        }
    }

    companion object {
        val debounceDelay: Duration = Duration.ofMillis(150)

        /**
         * Runs work on the main looper, as RxAndroid's main-thread scheduler does.
         */
        private val mainThreadScheduler: Scheduler by lazy {
            // Built lazily on first use; each task is posted to the main message queue and is
            // never run inline.
            val mainHandler = Handler(Looper.getMainLooper())
            Schedulers.from { command -> mainHandler.post(command) }
        }
    }
}
