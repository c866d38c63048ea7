/*
 * Resolves string resources against the current activity, and falls back to the application
 * context when the provider throws a RuntimeException, logging a warning.
 */
package app.context

import android.app.Application
import androidx.annotation.StringRes
import app.logging.AppLogger

class ResourceStringProvider(
    private val contextProvider: ActivityProvider,
    private val application: Application,
) : StringProvider {

    override fun getString(@StringRes stringResId: Int): String {
        // Catching RuntimeException covers the holder's failure when no activity is recorded or it
        // was collected, so lookups still succeed.
        val context = try {
            contextProvider.getCurrentActivity()
        } catch (e: RuntimeException) {
            AppLogger.warn("Failed to get current context, falling back to application context", e)
            application
        }
        return context.getString(stringResId)
    }

    override fun getFormattedString(@StringRes stringResId: Int, vararg formatArgs: Any): String {
        val context = try {
            contextProvider.getCurrentActivity()
        } catch (e: RuntimeException) {
            AppLogger.warn("Failed to get current context, falling back to application context", e)
            application
        }
        // The format arguments are spread into the context's varargs getString overload.
        return context.getString(stringResId, *formatArgs)
    }
}
