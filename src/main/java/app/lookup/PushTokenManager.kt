/*
 * Stores a push token in private shared preferences and forwards it to the runtime, using a weakly
 * held context for both. Sending is gated by the enabled flag, so it must be set before
 * sendPushToken2 does anything.
 */
package app.lookup

import android.annotation.SuppressLint
import android.content.Context
import app.core.result.Empty
import app.data.Logger
import app.interaction.AppComponent
import app.logging.LogMessage
import com.quatato.j_2
import java.lang.ref.WeakReference
import functions.Function1

class PushTokenManager(
    context: Context,
    @JvmField val listeners: List<Function1<Context, Empty>>,
    iconProvider: CompositeIconProvider,
    smallIconProvider: CompositeSmallIconProvider
) {
    @JvmField val iconProvider: ContextIdProvider = iconProvider
    @JvmField val smallIconProvider: ContextCountProvider = smallIconProvider
    /**
     * Weak so the manager does not keep the context alive; every use must handle get() returning
     * null.
     */
    @JvmField val contextRef = WeakReference(context)
    /**
     * Starts false, so sendPushToken2 ignores calls until a caller sets it.
     */
    @JvmField var enabled = false

    /**
     * Saves the push token in shared preferences.
     */
    @SuppressLint("ApplySharedPref")
    fun saveToken(token: String?) {
        // A null token is ignored without any log.
        token?.let {
            val context = contextRef.get()
            if (context != null) {
                context.getSharedPreferences(
                    "quatato",
                    Context.MODE_PRIVATE
                )?.apply {
                    // commit writes synchronously, which is why ApplySharedPref is suppressed.
                    edit()?.putString("notification-token", token)?.commit()
                }
                Logger.log(Logger.INFO, LogMessage.TOKEN_SAVED_IN_PREFERENCES)
                Logger.logText(Logger.INFO, token)
            } else {
                Logger.warn(LogMessage.CONTEXT_REQUIRED)
            }
        }
    }

    /**
     * Sends the push token if sending is enabled.
     */
    fun sendPushToken2(token: String?) {
        val appState = contextRef.get()?.let { j_2.f(it) }
        // Read once into a local so the whole call sees one value.
        val enabled = enabled
        if (enabled) {
            // The elvis warning fires when the state is null or the token is null, because either
            // makes this let return null.
            appState?.let { state ->
                token?.let {
                    if (it.isEmpty()) {
                        Logger.error("SendPushToken method: push token can't be null or empty")
                    } else if (state.d == 2 && state.i.state != 2) {
                        Logger.logText(Logger.WARNING, "sendPushToken() can be used in User or Preview modes only")
                    } else {
                        try {
                            // Runtime failures are logged, not rethrown, so the caller never sees
                            // them.
                            AppComponent.getInstance().getRuntime().updatePushToken(it)
                        } catch (e: Exception) {
                            Logger.logError(e, LogMessage.ERROR_SENDING_PUSH_TOKEN_TO_ONE)
                        }
                    }
                    Logger.log(Logger.INFO, LogMessage.TOKEN_SENT_TO_ONE)
                    Logger.logText(Logger.INFO, it)
                }
            } ?: Logger.warn(LogMessage.SAVE_TOKEN_NULL_ONE)
        }
    }
}
