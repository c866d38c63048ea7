/*
 * Hands an uncaught coroutine exception to every registered handler element and then to the
 * current thread's uncaught-exception handler. A handler that throws doesn't stop the loop. Its
 * failure goes to the thread handler, wrapped unless it simply rethrew the original exception.
 */
package coroutines

import androidx.appcompat.widget.q_2
import androidx.lifecycle.i0_2
import kotlin.coroutines.CoroutineContext

object CoroutineExceptionReporter {
    /**
     * The list is built once, when this object is first used.
     */
    val handlers: List<UncaughtExceptionHandlerElement> = i0_2.Y(q_2.j().asSequence().toList())

    fun reportException(context: CoroutineContext, exception: Throwable) {
        for (handler in handlers) {
            try {
                handler.handleException(context, exception)
            } catch (t: Throwable) {
                val thread = Thread.currentThread()
                thread.uncaughtExceptionHandler.uncaughtException(thread,
                    if(exception === t) exception else RuntimeException("Exception while trying to handle coroutine exception", t).apply { i0_2.i(this, exception) }
                )
            }
        }

        // Attaches the context to the exception and hands it to the thread's handler
        val thread = Thread.currentThread()
        // If attaching the context fails, it is ignored so the thread handler still gets the
        // exception.
        runCatching{
            i0_2.i(exception, DiagnosticCoroutineContextException(context))
        }
        thread.uncaughtExceptionHandler.uncaughtException(thread,exception)
    }
}
