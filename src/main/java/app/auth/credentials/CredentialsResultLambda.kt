/*
 * Forwards raw credentials results to CredentialsManagerHolder.handleResult. fetchCredentials
 * places it behind RefreshCredentialsCallback, so the SDK's answer arrives as an MEKUser or an
 * error.
 */
package app.auth.credentials

import com.auth0.android.result.Credentials
import com.bravara.capa.mek.domain.MEKUser

/** Callback for credentials result. */
internal class CredentialsResultLambda(val callback: (MEKUser?, Throwable?) -> Unit) :
    (Credentials?, Throwable?) -> Unit {
    override fun invoke(credentials: Credentials?, exception: Throwable?) {
        CredentialsManagerHolder.handleResult(credentials, exception, callback)
    }
}
