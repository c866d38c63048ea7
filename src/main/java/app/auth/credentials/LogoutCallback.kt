/*
 * Handles the Auth0 logout response. A failure is logged and reported as false. A success clears
 * the secure manager, deletes each token key from the fallback manager's storage, then reports
 * true.
 */
package app.auth.credentials

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import timber.log.Timber

/** Callback for logout. */
internal class LogoutCallback(private val callback: (Boolean, Throwable?) -> Unit) :
    Callback<Void?, AuthenticationException> {
    override fun onFailure(error: AuthenticationException) {
        Timber.d(error, "logout error")
        callback(false, error)
    }

    override fun onSuccess(result: Void?) {
        Timber.d("logged out")
        // Both stores are cleared because UserLoginCallback saves to the fallback manager whenever
        // saving to the secure manager throws.
        CredentialsManagerHolder.secureCredentialsManager.clearCredentials()
        val fcm = CredentialsManagerHolder.fallbackCredentialsManager
        fcm.storage.remove("com.auth0.access_token")
        fcm.storage.remove("com.auth0.refresh_token")
        fcm.storage.remove("com.auth0.id_token")
        fcm.storage.remove("com.auth0.token_type")
        fcm.storage.remove("com.auth0.expires_at")
        fcm.storage.remove("com.auth0.scope")
        fcm.storage.remove("com.auth0.cache_expires_at")
        callback(true, null)
    }
}
