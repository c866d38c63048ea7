/*
 * Turns a login response into an MEKUser by decoding the credentials first, then storing them in
 * the secure manager, or in the fallback manager if that save throws.
 */
package app.auth.credentials

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.bravara.capa.mek.domain.MEKUser

/** Callback for user login. */
internal class UserLoginCallback(private val callback: (MEKUser?, Throwable?) -> Unit) :
    Callback<Credentials, AuthenticationException> {
    override fun onFailure(error: AuthenticationException) = callback(null, error)
    override fun onSuccess(result: Credentials) {
        val user: MEKUser
        try {
            // Decoding before saving means credentials with an unreadable id token are never
            // stored.
            user = CredentialsManagerHolder.decodeUser(result)
            try {
                CredentialsManagerHolder.secureCredentialsManager.saveCredentials(result)
            } catch (e: Exception) {
                // If this save also throws, the outer catch reports that error, even though
                // decoding succeeded.
                CredentialsManagerHolder.fallbackCredentialsManager.saveCredentials(result)
            }
        } catch (e: Exception) {
            callback(null, e)
            return
        }
        callback(user, null)
    }
}
