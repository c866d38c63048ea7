/*
 * Creates Handlers for a given looper that post asynchronous messages where the platform allows,
 * with fallbacks chosen by API level.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object AndroidDispatchers {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // The main dispatcher is built eagerly; any failure leaves it null.
        val main: MainDispatcher? =
            runCatching { HandlerContext(createMainHandler(Looper.getMainLooper())) }.getOrNull()
    }

    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
          // Handler.createAsync is static and public from API 28, so invoke gets a null receiver
          // and the looper.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
              .invoke(null, looper) as Handler
          }
          return createMainHandlerV26(looper)
    }


    @Suppress("CAST_NEVER_SUCCEEDS")
    private fun createMainHandlerV26(looper: Looper): Handler
            = try {
        // Below API 28 the hidden constructor taking an async flag is tried; if it is absent, a
        // plain Handler results.
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
        ).newInstance(looper, null, true)
    } catch (e: NoSuchMethodException) {
        Handler(looper)
    } as Handler
}
