/*
 * Keeps shared Auth0 state in lateinit properties, which must be assigned before any method here
 * reads them. handleResult turns credentials into an MEKUser through decodeUser, or turns an
 * invalid_grant error into InvalidGrantException. fetchCredentials takes a margin from
 * getSecondsUntilExpiry, checks the secure manager against it, and sends the answer back through
 * handleResult.
 */
package app.auth.credentials

import app.auth2.AuthConfig
import app.auth2.Scope
import com.auth0.android.Auth0 as Auth0Client
import com.auth0.android.authentication.AuthenticationAPIClient
import webauth.BrowserOptions
import app.text.ConditionTextFormatter
import com.auth0.android.Auth0Exception
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.Storage
import com.auth0.android.jwt.JWT
import com.auth0.android.result.Credentials
import com.bravara.capa.mek.domain.InvalidGrantException
import com.bravara.capa.mek.domain.MEKUser

/** Holds the Auth0 credentials managers and maps stored credentials to [MEKUser]. */
internal object CredentialsManagerHolder {
    lateinit var secureCredentialsManager: SecureCredentialsManager
    lateinit var fallbackCredentialsManager: CredentialsManager
    lateinit var auth0Client: Auth0Client
    val auth0: Auth0Client get() = auth0Client
    lateinit var apiClient: AuthenticationAPIClient
    lateinit var storage: Storage
    val browserOptionsBuilder: BrowserOptions.Builder =
        BrowserOptions.Builder().also { it.showTitle = true }

    /** The tenant's scheme, domain, audience and client id (set by MekAuthManager). */
    lateinit var config: AuthConfig

    /**
     * Calls callback once per call, with one of these: the decoded user, the decoding exception,
     * InvalidGrantException, or the incoming exception, which may be null.
     */
    fun handleResult(
        credentials: Credentials?,
        exception: Throwable?,
        callback: (MEKUser?, Throwable?) -> Unit,
    ) {
        if (credentials != null) {
            val user =
                try {
                    decodeUser(credentials)
                } catch (e: Exception) {
                    callback(null, e)
                    // Returning here stops the success callback from also firing after a failed
                    // decode.
                    return
                }
            callback(user, null)
        } else {
            // A null exception, or one that is not an AuthenticationException, gets the
            // placeholder code, so it passes through unchanged.
            val code =
                (exception as? AuthenticationException)?.getCode() ?: UNKNOWN_ERROR
            // Only this code is replaced, and the original exception is not attached to
            // InvalidGrantException.
            if (code == "invalid_grant") {
                callback(null, InvalidGrantException())
            } else {
                callback(null, exception)
            }
        }
    }

    @Suppress("SameParameterValue")
    @JvmStatic
    fun getSecondsUntilExpiry(isValid: Boolean, getAccessToken: Boolean): Int {
        if (!isValid) return 0
        val expiresAt =
            if (getAccessToken) {
                storage.retrieveLong("com.auth0.credentials_access_token_expires_at")
            } else {
                storage.retrieveLong("com.auth0.expires_at")
            }
        return if (expiresAt != null && expiresAt > 0L) {
            val nowMs = System.currentTimeMillis()
            val diff = expiresAt - nowMs
            // A diff of exactly 0 still returns 1, and toIntExact throws ArithmeticException if
            // the seconds exceed the Int range.
            if (diff < 0L) 0 else Math.toIntExact(diff / ONE_SECOND_MS) + ONE_SECOND
        } else {
            0
        }
    }

    /**
     * Decodes the JWT from [credentials] and maps it to a [MEKUser] domain model.
     *
     * @throws Auth0Exception if the credentials or token are absent or the token cannot be parsed.
     */
    @Throws(Auth0Exception::class)
    fun decodeUser(credentials: Credentials?): MEKUser {
        val idToken = credentials?.idToken ?: throw Auth0Exception("no id token found")
        try {
            val jwt = JWT(idToken)
            return MEKUser(
                subject = jwt.subject,
                email = jwt.getClaim(EMAIL).asString(),
                isEmailVerified = jwt.getClaim(EMAIL_VERIFIED).asBoolean(),
                accessToken = credentials.accessToken,
                expiresAt = credentials.expiresAt,
                refreshToken = credentials.refreshToken,
                identity = jwt.getClaim(IDENTITY).asObject(MEKUser.Identity::class.java),
            )
        } catch (e: Exception) {
            // Any parse or claim-mapping failure, such as identity JSON that does not fit
            // MEKUser.Identity, is rewrapped with its cause kept.
            throw Auth0Exception("Could not decode and map the jwt id token.", e)
        }
    }

    /**
     * The minTtl list becomes the scope string, while the margin comes from getSecondsUntilExpiry,
     * so a false hasScope gives a margin of 0.
     */
    @JvmStatic
    fun fetchCredentials(
        hasScope: Boolean,
        minTtl: List<Scope>,
        callback: (MEKUser?, Throwable?) -> Unit,
    ) {
        // Fetches credentials from the secure store under a safety margin.
        val scope = ConditionTextFormatter.joinItems(minTtl)
        val safetyMargin = getSecondsUntilExpiry(hasScope, true)
        val manager = secureCredentialsManager
        val adaptedCallback = RefreshCredentialsCallback(CredentialsResultLambda(callback))
        // Without valid credentials, the failure goes synchronously on the calling thread through
        // the same callback chain, and getCredentials is never called.
        if (!manager.hasValidCredentials(safetyMargin.toLong())) {
            adaptedCallback.onFailure(CredentialsManagerException("No Credentials were previously set."))
        } else {
            manager.getCredentials(scope, safetyMargin, adaptedCallback)
        }
    }
    private const val UNKNOWN_ERROR = "a0.sdk.internal_error.unknown"

    private const val ONE_SECOND = 1
    private const val ONE_SECOND_MS = ONE_SECOND * 1000
    private const val EMAIL = "email"
    private const val EMAIL_VERIFIED = "email_verified"
    private const val IDENTITY = "https://login.ciam.com/identity_v2"
}
