/*
 * A function object that forwards a raw credentials result to
 * CredentialsManagerHolder.handleResult, which converts it to an MEKUser or mapped error for
 * callback.
 */
package app.auth.credentials

import com.auth0.android.result.Credentials
import com.bravara.capa.mek.domain.MEKUser

internal class CredentialsResultHandler(val callback: (MEKUser?, Throwable?) -> Unit) :
    (Credentials?, Throwable?) -> Unit {
    override fun invoke(credentials: Credentials?, exception: Throwable?) {
        CredentialsManagerHolder.handleResult(credentials, exception, callback)
    }
}
