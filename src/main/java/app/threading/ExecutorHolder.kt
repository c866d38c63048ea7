/*
 * Holds a two-thread pool, created on the first read of ioExecutor.value.
 */
package app.threading

import java.util.concurrent.Executors

internal object ExecutorHolder {
    val ioExecutor = lazy {
        Executors.newFixedThreadPool(2)
    }
}
