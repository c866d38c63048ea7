package settings

import android.os.Looper
import app.scheduling.SchedulerProvider
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Duration

/** Runs the work of the tests' view models and presenters at once, on the test's (main) thread. */
object ImmediateSchedulers : SchedulerProvider {
    override fun getDebounceDelay(): Duration = Duration.ZERO
    override fun getMainScheduler(): Scheduler = Schedulers.trampoline()
    override fun getIoScheduler(): Scheduler = Schedulers.trampoline()
    override fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
    override fun checkMainThread() = check(isMainThread())
}
