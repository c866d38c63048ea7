package app.lookup

import android.content.Context
import app.data.Logger
import app.logging.LogMessage

/**
 * [ContextIdProvider] that always returns `null` and logs that using the app icon is not supported.
 */
object ThrowingIconProvider : ContextIdProvider {
    /**
     * Never throws; logs a warning on every call and returns null.
     */
    override fun resolveId(context: Context): Int? {
        Logger.warn(LogMessage.CANNOT_USE_APP_ICON)
        return null
    }
}
