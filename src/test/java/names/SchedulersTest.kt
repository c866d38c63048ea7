/*
 * Checks DefaultSchedulerProvider under Robolectric, where the test thread counts as the main
 * thread. RxJava work is subscribed on its I/O scheduler and observed on its main scheduler, and
 * the main-thread check throws on any other thread. Disposing a stream composed with
 * TimeoutTransformer must reach the upstream.
 */
package names

import android.app.Application
import android.os.Looper
import app.scheduling.DefaultSchedulerProvider
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rx.timeout.TimeoutTransformer

/** The app's one scheduler source: work on the I/O threads, answers on the main thread that alone may touch views. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SchedulersTest {

    private val schedulers = DefaultSchedulerProvider()

    @Test
    fun workRunsOffTheMainThreadAndItsAnswerArrivesOnIt() {
        // Each stage appends whether it ran on the main thread, so the list records both the order
        // and the thread of the two steps.
        val threads = mutableListOf<Boolean>()
        Single.fromCallable { threads.add(schedulers.isMainThread()) }
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)
            .subscribe { _ -> threads.add(schedulers.isMainThread()) }

        // The main scheduler posts to Robolectric's main looper, which runs nothing until idle()
        // is called. The test therefore polls it for up to five seconds while the I/O thread
        // finishes, and the short sleep keeps the loop from spinning.
        val until = System.currentTimeMillis() + 5000
        while (threads.size < 2 && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }

        assertEquals(listOf(false, true), threads)
    }

    @Test
    fun theMainThreadCheckRefusesEveryOtherThread() {
        // Called on the test thread, which Robolectric treats as the main thread, this must not
        // throw.
        schedulers.checkMainThread()
        var refused: Throwable? = null
        // runCatching keeps the worker's exception, and join() makes the write to refused visible
        // to the test thread before the check.
        val worker = Thread { refused = runCatching { schedulers.checkMainThread() }.exceptionOrNull() }
        worker.start()
        worker.join()

        assertTrue(refused is IllegalThreadStateException)
    }

    @Test
    fun disposingATimedAnswerBeforeItArrivesCancelsTheWorkBehindIt() {
        var cancelled = false
        // Single.never never emits, so only disposing can end it. doOnDispose sits upstream of the
        // transformer, so the flag shows whether disposal travels through it.
        Single.never<String>()
            .doOnDispose { cancelled = true }
            .compose(TimeoutTransformer(schedulers) {})
            .subscribe({}, {})
            .dispose()

        assertTrue(cancelled)
    }
}
