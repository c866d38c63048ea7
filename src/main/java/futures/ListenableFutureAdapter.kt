/*
 * Exposes root's outcome through completer. The handler given to root.w settles completer, and
 * each overridden method forwards to completer, so completer alone holds the result, cancellation
 * and done state.
 */
package futures

import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class ListenableFutureAdapter<R>(root: cp.v0_2) : lb.a_2<R> {

    val coroutineJob: cp.t0_2
    val completer: q3.c_2<R>

    init {
        completer = q3.c_2()
        coroutineJob = root
        root.w { cause ->
            if (cause == null) {
                // A null cause means completer must already be done; otherwise require throws
                // IllegalArgumentException.
                require(completer.isDone)
            } else if (cause is CancellationException) {
                completer.cancel(true)
            } else {
                // Any other cause is unwrapped one level when it has a cause of its own.
                completer.j(cause.cause ?: cause)
            }
        }
    }

    override fun isCancelled(): Boolean {
        return completer.a is q3.a_2.b_2
    }

    override fun a(runnable: Runnable, executor: Executor) {
        completer.a(runnable, executor)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return completer.cancel(mayInterruptIfRunning)
    }

    override fun get(): R? {
        return completer.get()
    }

    override fun get(timeout: Long, unit: TimeUnit): R? {
        return completer.get(timeout, unit)
    }

    override fun isDone(): Boolean {
        return completer.isDone
    }
}
