package app.logging

import android.util.Log
import app.tracking.TrackingController
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.function.Consumer

/**
 * While trackingController is null, deliveries are queued in pendingActions; this class only adds
 * to that queue, never drains it.
 */
class LogTree: sp.a_2.b_2() {

    var trackingController: TrackingController? = null

    val pendingActions: ConcurrentLinkedQueue<Consumer<TrackingController>> = ConcurrentLinkedQueue()

    /**
     * Only Log.ERROR (6) and above pass, so Log.WARN (5) and lower calls deliver nothing.
     */
    override fun j(priority: Int): Boolean =
        (priority >= Log.ERROR)

    private fun deliverMessage(message: String) {
        // Empty messages are dropped; an accompanying throwable is still delivered on its own.
        if (message.isNotEmpty()) {
            trackingController?.logMessage(message)
                ?: pendingActions.add(MessageDelivery(message))
        }
    }

    private fun deliverThrowable(throwable: Throwable) {
        trackingController?.recordException2(throwable)
            ?: pendingActions.add(ThrowableDelivery(throwable))
    }

    override fun l(tag: String?, priority: Int, message: String, throwable: Throwable?) {
        if (!j(priority)) {
            return
        }

        // A tag is prefixed with one space, so tag "Net" and message "timeout" give "Net timeout".
        deliverMessage(tag?.let { "$it $message" } ?: message)

        if (throwable != null) {
            deliverThrowable(throwable)
        }
    }

    fun logMessage(priority: Int, message: String?, vararg args: Any?) {
        if (!j(priority)) {
            return
        }

        if (message != null) {
            val formattedMessage =
                if (args.isNotEmpty()) {
                    // Args are formatted only when present, so a message with a literal '%' and no
                    // args passes through unchanged.
                    sp.a_2.b_2.g(message, args)
                } else {
                    message
                }

            deliverMessage(formattedMessage)
        }
    }

    override fun k(priority: Int, throwable: Throwable?, message: String?, vararg args: Any?) {
        if (!j(priority)) {
            return
        }

        if (message != null) {
            val formattedMessage =
                if (args.isNotEmpty()) {
                    sp.a_2.b_2.g(message, args)
                } else {
                    message
                }

            deliverMessage(formattedMessage)
        }

        if (throwable != null) {
            deliverThrowable(throwable)
        }
    }

    override fun d(message: String?, throwable: Throwable?, vararg args: Any?) {
        // Routed at ERROR, so these calls pass the filter in j.
        k(Log.ERROR, throwable, message, *args)
    }

    override fun p(message: String?, throwable: Throwable?, vararg args: Any?) {
        k(Log.WARN, throwable, message, *args)
    }

    override fun i(message: String?, vararg args: Any?) {
        logMessage(Log.INFO, message, *args)
    }

    override fun a(exception: Exception) {
        if (j(Log.DEBUG)) {
            deliverThrowable(exception)
        }
    }

    override fun o(message: String?, vararg args: Any?) {
        logMessage(Log.VERBOSE, message, *args)
    }

    override fun n(message: String?, throwable: Throwable?, vararg args: Any?) {
        k(Log.VERBOSE, throwable, message, *args)
    }

    override fun q(message: String?, vararg args: Any?) {
        logMessage(Log.WARN, message, *args)
    }

    override fun c(message: String?, vararg args: Any?) {
        logMessage(Log.DEBUG, message, *args)
    }

    override fun b(message: String?, throwable: Throwable?, vararg args: Any?) {
        k(Log.DEBUG, throwable, message, *args)
    }

    override fun f(throwable: Throwable?) {
        // A null throwable is ignored and nothing is queued.
        if (j(Log.ERROR) && (throwable != null)) {
            deliverThrowable(throwable)
        }
    }

    override fun e(message: String?, vararg args: Any?) {
        logMessage(Log.ERROR, message, *args)
    }
}
