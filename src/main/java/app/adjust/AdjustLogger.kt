/*
 * Routes each Adjust SDK log call to AppLogger: verbose and debug go to d, info to info, both
 * warning levels to warn, and error and Assert to e. A message that has parameters is formatted
 * first.
 */
package app.adjust

import app.logging.AppLogger
import com.adjust.sdk.ILogger
import com.adjust.sdk.LogLevel

/**
 * Hands the Adjust SDK's log lines to the app's logger; the SDK's own level settings are not
 * used.
 */
internal class AdjustLogger : ILogger {
    /**
     * Empty, like the other level calls, so no level is stored and AppLogger receives every
     * message.
     */
    override fun setLogLevel(logLevel: LogLevel, isProductionEnvironment: Boolean) {}

    override fun setLogLevelString(logLevelString: String, isProductionEnvironment: Boolean) {}

    override fun lockLogLevel() {}

    override fun verbose(message: String, vararg parameters: Any?) = AppLogger.d(format(message, parameters))

    override fun debug(message: String, vararg parameters: Any?) = AppLogger.d(format(message, parameters))

    override fun info(message: String, vararg parameters: Any?) = AppLogger.info(format(message, parameters))

    override fun warn(message: String, vararg parameters: Any?) = AppLogger.warn(format(message, parameters))

    override fun warnInProduction(message: String, vararg parameters: Any?) = AppLogger.warn(format(message, parameters))

    override fun error(message: String, vararg parameters: Any?) = AppLogger.e(format(message, parameters))

    override fun Assert(message: String, vararg parameters: Any?) = AppLogger.e(format(message, parameters))

    /**
     * Formats only when parameters exist, so a message with a literal percent sign and no
     * parameters, such as "100%", is logged as is instead of throwing a format exception.
     */
    private fun format(message: String, parameters: Array<out Any?>): String =
        if (parameters.isEmpty()) message else String.format(message, *parameters)
}
