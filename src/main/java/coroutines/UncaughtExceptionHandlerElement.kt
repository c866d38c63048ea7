package coroutines

import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext

/**
 * Handlers are found in a context through the companion Key.
 */
interface UncaughtExceptionHandlerElement : CoroutineContext.Element {
    /**
     * The companion is the key, so context[UncaughtExceptionHandlerElement] returns the element.
     */
    companion object Key : CoroutineContext.Key<UncaughtExceptionHandlerElement>

    /**
     * Handles an exception that was raised in the given context.
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun handleException(context: CoroutineContext, exception: Throwable)

}
