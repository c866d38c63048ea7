/*
 * Adapts an Auth0 SDK credentials Callback to one two-argument function: success passes the
 * credentials with a null error, and failure passes null with the exception.
 */
package app.auth.credentials

import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials

/** Callback for credentials. */
internal class CredentialsCallback(private val callback: (Credentials?, Throwable?) -> Unit) :
    Callback<Credentials, CredentialsManagerException> {
    override fun onFailure(error: CredentialsManagerException) = callback(null, error)
    override fun onSuccess(result: Credentials) = callback(result, null)
}
