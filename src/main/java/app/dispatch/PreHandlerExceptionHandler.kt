/*
 * Coroutine context element whose l forwards each exception to the thread pre-handler fetched by
 * reflection, only on API 26 and 27; otherwise it does nothing.
 */
package app.dispatch

import android.os.Build
import coroutines.u_2
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PreHandlerExceptionHandler : AbstractCoroutineContextElement(
    u_2.a_2.a
), u_2 {
    // Holds `this` until the pre-handler lookup has run, then the found Method or null.
    @Volatile
    private var _preHandler: Any? = this

    public override fun l(context: CoroutineContext, exception: Throwable) {
        val preHandler: Thread.UncaughtExceptionHandler =
            (if (Build.VERSION.SDK_INT in 26..27) run {
                var method = _preHandler
                // this marks the lookup as pending, because null is already taken to mean no
                // usable method exists.
                if (method === this) {
                    method = try {
                        val m = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                        // Only a public static method is kept; any other shape or a thrown error
                        // caches null, so later calls skip the lookup.
                        if (Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers())) m else null
                    } catch (e: Throwable) {
                        null
                    }
                    _preHandler = method
                }
                val th = method as Method?
                if (th != null) {
                    // A null or non-handler result also leads to the early return below.
                    val preHandler2 = th.invoke(null) as? Thread.UncaughtExceptionHandler
                    var preHandler3 = preHandler2
                    preHandler3
                } else {
                    null
                }
            } else {
                null
            }) ?: return
        preHandler.uncaughtException(Thread.currentThread(), exception)
    }
}
