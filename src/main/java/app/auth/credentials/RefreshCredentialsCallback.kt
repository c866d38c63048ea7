/*
 * Adapts the SDK's credentials Callback to a two-argument function, passing the credentials or the
 * manager exception with null for the other. fetchCredentials wraps CredentialsResultLambda in it.
 */
package app.auth.credentials

import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials

/** Callback for credential refresh. */
internal class RefreshCredentialsCallback(private val callback: (Credentials?, Throwable?) -> Unit) :
    Callback<Credentials, CredentialsManagerException> {
    override fun onFailure(error: CredentialsManagerException) = callback(null, error)
    override fun onSuccess(result: Credentials) = callback(result, null)
}
