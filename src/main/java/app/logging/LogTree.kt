/*
 * Timber tree that forwards ERROR and ASSERT logs to a TrackingController, sending messages to
 * logMessage and throwables to recordException2. While trackingController is null, each delivery
 * is wrapped as a MessageDelivery or ThrowableDelivery and queued in pendingActions. Every public
 * entry point checks isLoggable first. It then formats the message when arguments are given and
 * delivers the message before the throwable.
 */
package app.logging

import android.util.Log
import app.tracking.TrackingController
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.function.Consumer
import timber.log.Timber

class LogTree: Timber.Tree() {

    var trackingController: TrackingController? = null

    /**
     * A non-blocking concurrent queue, so logging threads can add to it while trackingController
     * is still null.
     */
    val pendingActions: ConcurrentLinkedQueue<Consumer<TrackingController>> = ConcurrentLinkedQueue()

    /**
     * Log.ERROR is 6 and Log.ASSERT is 7, so calls at VERBOSE through WARN are dropped here.
     */
    override fun isLoggable(priority: Int): Boolean =
        (priority >= Log.ERROR)

    private fun deliverMessage(message: String) {
        // Empty strings are never delivered or queued, even when a throwable follows.
        if (message.isNotEmpty()) {
            trackingController?.logMessage(message)
                ?: pendingActions.add(MessageDelivery(message))
        }
    }

    private fun deliverThrowable(throwable: Throwable) {
        trackingController?.recordException2(throwable)
            ?: pendingActions.add(ThrowableDelivery(throwable))
    }

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        if (!isLoggable(priority)) {
            return
        }

        // A tag is prefixed with one space: tag "Net" and message "down" give "Net down".
        deliverMessage(tag?.let { "$it $message" } ?: message)

        if (throwable != null) {
            deliverThrowable(throwable)
        }
    }

    fun logMessage(priority: Int, message: String?, vararg args: Any?) {
        if (!isLoggable(priority)) {
            return
        }

        if (message != null) {
            val formattedMessage =
                if (args.isNotEmpty()) {
                    formatMessage(message, args)
                } else {
                    message
                }

            deliverMessage(formattedMessage)
        }
    }

    override fun log(priority: Int, throwable: Throwable?, message: String?, vararg args: Any?) {
        if (!isLoggable(priority)) {
            return
        }

        if (message != null) {
            val formattedMessage =
                if (args.isNotEmpty()) {
                    formatMessage(message, args)
                } else {
                    message
                }

            deliverMessage(formattedMessage)
        }

        if (throwable != null) {
            deliverThrowable(throwable)
        }
    }

    override fun e(throwable: Throwable?, message: String?, vararg args: Any?) {
        // Routed at ERROR, so these calls pass the filter in isLoggable.
        log(Log.ERROR, throwable, message, *args)
    }

    override fun w(throwable: Throwable?, message: String?, vararg args: Any?) {
        log(Log.WARN, throwable, message, *args)
    }

    override fun i(message: String?, vararg args: Any?) {
        logMessage(Log.INFO, message, *args)
    }

    /**
     * DEBUG fails isLoggable, so this override delivers nothing.
     */
    override fun d(exception: Throwable?) {
        if (isLoggable(Log.DEBUG) && exception != null) {
            deliverThrowable(exception)
        }
    }

    override fun v(message: String?, vararg args: Any?) {
        logMessage(Log.VERBOSE, message, *args)
    }

    override fun v(throwable: Throwable?, message: String?, vararg args: Any?) {
        log(Log.VERBOSE, throwable, message, *args)
    }

    override fun w(message: String?, vararg args: Any?) {
        logMessage(Log.WARN, message, *args)
    }

    override fun d(message: String?, vararg args: Any?) {
        logMessage(Log.DEBUG, message, *args)
    }

    override fun d(throwable: Throwable?, message: String?, vararg args: Any?) {
        log(Log.DEBUG, throwable, message, *args)
    }

    override fun e(throwable: Throwable?) {
        // ERROR passes the filter, so a non-null throwable goes straight to recordException2 or to
        // the queue.
        if (isLoggable(Log.ERROR) && (throwable != null)) {
            deliverThrowable(throwable)
        }
    }

    override fun e(message: String?, vararg args: Any?) {
        logMessage(Log.ERROR, message, *args)
    }
}
