/*
 * Every member forwards straight to Timber, so which trees receive a message, and whether it is
 * shown, is decided by what is planted in Timber, not here. @JvmStatic on each function lets Java
 * call AppLogger.d(...) without going through the instance. Several names share one level, so
 * switching between aliases does not change the output.
 */
package app.logging

import timber.log.Timber

/**
 * The app's one logger (imported before under logging, sp, app.util and app.appsupport). Every
 * call goes to Timber at the level its name tells: debug, info, warning or error. Format args are
 * applied only when given.
 */
object AppLogger {

    /**
     * instance, instance_ and logger all hold this same object, so Java code reading any of the
     * three fields reaches the one logger.
     */
    @JvmField
    val instance: AppLogger = this

    @JvmField
    val instance_: AppLogger = this

    @JvmField
    val logger: AppLogger = this

    @JvmStatic
    @JvmOverloads
    fun d(message: String, throwable: Throwable? = null) = Timber.d(throwable, message)

    @JvmStatic
    fun d(message: String, throwable: Throwable?, vararg args: Any?) = Timber.d(throwable, message, *args)

    /**
     * i, info, log and logInfo all log at info level; log with args also formats the message.
     */
    @JvmStatic
    fun i(message: String) = Timber.i(message)

    @JvmStatic
    fun info(message: String) = Timber.i(message)

    @JvmStatic
    fun log(message: String) = Timber.i(message)

    @JvmStatic
    fun log(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun logInfo(message: String) = Timber.i(message)

    @JvmStatic
    fun w(message: String) = Timber.w(message)

    @JvmStatic
    fun warn(message: String) = Timber.w(message)

    @JvmStatic
    fun warn(message: String, throwable: Throwable?) = Timber.w(throwable, message)

    @JvmStatic
    @JvmOverloads
    fun warning(message: String, throwable: Throwable? = null) = Timber.w(throwable, message)

    /**
     * With only a throwable, Timber logs the throwable without a message.
     */
    @JvmStatic
    fun logWarning(throwable: Throwable?) = Timber.w(throwable)

    /**
     * Despite its name, logNotice logs at warning level, the same as warn with a throwable.
     */
    @JvmStatic
    fun logNotice(message: String, throwable: Throwable?) = Timber.w(throwable, message)

    @JvmStatic
    fun e(throwable: Throwable?) = Timber.e(throwable)

    @JvmStatic
    @JvmOverloads
    fun e(message: String, throwable: Throwable? = null) = Timber.e(throwable, message)

    /**
     * f logs at Timber's wtf level, above error.
     */
    @JvmStatic
    fun f(throwable: Throwable?) = Timber.wtf(throwable)

    @JvmStatic
    fun error(throwable: Throwable?) = Timber.e(throwable)

    @JvmStatic
    fun error(message: String, throwable: Throwable?, vararg args: Any?) = Timber.e(throwable, message, *args)

    @JvmStatic
    fun logError(throwable: Throwable?) = Timber.e(throwable)

    @JvmStatic
    fun logError(message: String, throwable: Throwable?, vararg args: Any?) = Timber.e(throwable, message, *args)

    @JvmStatic
    fun logFailure(message: String, throwable: Throwable?) = Timber.e(throwable, message)

    /**
     * The args arrive as an array and are spread with *, so Java callers pass an Object[]
     * directly.
     */
    @JvmStatic
    fun logFailureWithArgs(message: String, throwable: Throwable?, args: Array<Any?>) = Timber.e(throwable, message, *args)

    @JvmStatic
    fun logIssue(message: String, throwable: Throwable?) = Timber.e(throwable, message)

    @JvmStatic
    fun logException(throwable: Throwable?) = Timber.e(throwable)

    @JvmStatic
    fun reportException(throwable: Throwable?) = Timber.e(throwable)

    @JvmStatic
    fun report(throwable: Throwable?) = Timber.e(throwable)

    @JvmStatic
    fun report(message: String, throwable: Throwable?, vararg args: Any?) = Timber.e(throwable, message, *args)
}
