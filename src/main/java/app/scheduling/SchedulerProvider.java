package app.scheduling;

import io.reactivex.rxjava3.core.Scheduler;
import java.time.Duration;

/**
 * The one scheduler source of the app (RxJava 3). Its callers name the two schedulers in several
 * ways: io, ioScheduler, background and worker give the I/O scheduler; main, ui, mainThread,
 * mainScheduler and foreground give the main-thread scheduler.
 */
public interface SchedulerProvider {

    Duration getDebounceDelay();

    Scheduler getMainScheduler();

    Scheduler getIoScheduler();

    boolean isMainThread();

    /**
     * Implementations throw here, while isMainThread only reports the thread.
     */
    void checkMainThread();

    default Scheduler getIo() {
        return getIoScheduler();
    }

    default Scheduler io() {
        return getIoScheduler();
    }

    default Scheduler ioScheduler() {
        return getIoScheduler();
    }

    default Scheduler background() {
        return getIoScheduler();
    }

    default Scheduler worker() {
        return getIoScheduler();
    }

    default Scheduler getMainThread() {
        return getMainScheduler();
    }

    default Scheduler getMain() {
        return getMainScheduler();
    }

    default Scheduler main() {
        return getMainScheduler();
    }

    default Scheduler ui() {
        return getMainScheduler();
    }

    default Scheduler mainThread() {
        return getMainScheduler();
    }

    default Scheduler mainScheduler() {
        return getMainScheduler();
    }

    default Scheduler foreground() {
        return getMainScheduler();
    }
}
