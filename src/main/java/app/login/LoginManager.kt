/*
 * Runs Auth0 login and logout through the browser and keeps the signed-in user and login status in
 * flows. login fills an authorize request (scope, audience, PKCE challenge, state, nonce), stores
 * its AuthorizeManager in AuthRequestHolder.currentManager and opens the browser. Its completion
 * lambda accepts only a user with a non-blank email. Failures go through onLoginFailed, which also
 * starts a browser logout. logoutFromBrowser builds a v2/logout request the same way and clears
 * local state only when it succeeds. The login status is stored as an int in preferences and read
 * back when the object initializes.
 */
package app.login

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import app.auth.credentials.CredentialsManagerHolder
import app.auth.credentials.LogoutCallback
import app.auth.credentials.UserLoginCallback
import app.auth2.LoginState
import com.auth0.android.Auth0Exception
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.AuthenticationActivity
import com.bravara.capa.mek.domain.MEKUser
import java.security.SecureRandom
import java.util.Objects
import app.logging.AppLogger
import oidc.ScopeUtils
import app.auth2.Scope
import app.text.ConditionTextFormatter
import kotlinx.coroutines.flow.MutableStateFlow as StateFlowImpl
import app.mapping.CostCircleLegendItemStyleable
import webauth.AuthRequestHolder
import webauth.AuthorizeManager
import webauth.BrowserOptions
import webauth.CallbackUris
import webauth.LogoutManager
import webauth.Pkce

object LoginManager {
    @JvmField
    var currentUser: MEKUser? = null
    /**
     * userState holds the same user as currentUser, and each place in this code that sets one also
     * sets the other.
     */
    val userState = StateFlowImpl<MEKUser?>(null)
    /**
     * Given its start value in the init block, from the state that saveLoginState stored before.
     */
    val loginState: StateFlowImpl<LoginState>
    val isLoading: StateFlowImpl<Boolean> = StateFlowImpl(false)
    /**
     * Set to true by LoginResultCallback when fetching the user fails; nothing in LoginManager
     * clears it.
     */
    val loginFailed: StateFlowImpl<Boolean> = StateFlowImpl(false)

    fun onLoginFailed(activity: Activity, callback: Function2<MEKUser?, Throwable?, Unit>?, throwable: Throwable?) {
        AppLogger.instance.warn("Login not successful", throwable)
        // Ends the browser session with a null callback, so the outcome of that logout is not
        // reported here; if it succeeds, the local user and login state are cleared too.
        logoutFromBrowser(activity, null)
        isLoading.value = false
        callback?.invoke(null, throwable)
    }

    fun logout() {
        currentUser = null
        userState.setValue(null)
        saveLoginState(LoginState.LOGGED_OUT)
    }

    fun login(
        activity: Activity,
        viewSignUp: Boolean,
        loginId: String?,
        auth0Scope: List<Scope>,
        onLoggedIn: Function2<MEKUser?, Throwable?, Unit>?
    ) {
        // isLoading is turned off again either on success in onSuccessLogin or in onLoginFailed.
        isLoading.value = true

        val onSuccessLogin: (MEKUser?, Throwable?) -> Unit = { user, error ->
            if (user != null) {
                val email = user.email
                // A user without a non-blank email counts as a failed login, and the browser
                // session is logged out.
                if (email != null && !email.isBlank()) {
                    currentUser = user
                    userState.setValue(user)

                    saveLoginState(LoginState.LOGGED_IN)
                    AppLogger.instance.info("login successful")
                    isLoading.setValue(false)
                    onLoggedIn?.invoke(user, null)
                } else {
                    onLoginFailed(activity, onLoggedIn, Auth0Exception("Error using Auth0, no email"))
                }
            } else {
                onLoginFailed(activity, onLoggedIn, error)
            }
        }

        val optionsBuilder = CredentialsManagerHolder.browserOptionsBuilder
        // This writes the toolbar colour into the shared builder held by CredentialsManagerHolder,
        // which stays changed for later users of that builder.
        optionsBuilder.toolbarColor = android.R.color.white
        val browserOptions = BrowserOptions(optionsBuilder.showTitle, android.R.color.white, optionsBuilder.browserPicker)

        // viewsignup is sent as the text of the Boolean, "true" or "false", through toString in
        // the loop below; null values are left out.
        val loginParameters = mutableMapOf<String, Any?>("viewsignup" to viewSignUp)
        if (loginId != null) {
            loginParameters["email"] = loginId
        }
        // The scope list is joined into a single string; when scope is present, it is normalized
        // again further down before it is sent.
        val scope = ConditionTextFormatter.joinItems(auth0Scope)
        val auth0 = CredentialsManagerHolder.auth0
        val builder = AuthRequestHolder.LoginBuilder(auth0)
        builder.parameters["scope"] = scope
        for ((key, value) in loginParameters) {
            if (value != null) {
                builder.parameters[key] = value.toString()
            }
        }
        builder.issuer = "https://" + CredentialsManagerHolder.config.domain + "/"
        builder.parameters["audience"] = "https://" + CredentialsManagerHolder.config.audience + "/"
        builder.browserOptions = browserOptions
        builder.scheme = CredentialsManagerHolder.config.scheme

        val loginCallback = UserLoginCallback(onSuccessLogin)
        // The previous manager is cleared first, so a stale request is not left in place if no
        // browser is found.
        AuthRequestHolder.currentManager = null
        // With no browser that can open the page, the failure goes to the callback and nothing is
        // launched.
        if (builder.browserOptions.resolveBrowser(activity.packageManager) == null) {
            loginCallback.onFailure(
                AuthenticationException(
                    "a0.browser_not_available",
                    "No compatible Browser application is installed."
                )
            )
        } else {
            val manager = AuthorizeManager(builder.account, loginCallback, builder.parameters, builder.browserOptions)
            manager.headers.putAll(builder.headers)
            // Because pkce is set to null here, the check below always creates a new Pkce, so each
            // login has a new code challenge.
            manager.pkce = null
            manager.idTokenLeeway = null
            val issuer = builder.issuer
            manager.idTokenIssuer = if (TextUtils.isEmpty(issuer)) manager.apiClient.account.domainUrl() else issuer
            AuthRequestHolder.currentManager = manager
            // With no redirect URI set, one is built from the scheme, the app package name and the
            // account domain.
            if (builder.redirectUri == null) {
                builder.redirectUri = CallbackUris.create(
                    builder.scheme,
                    activity.applicationContext.packageName,
                    builder.account.domainUrl()
                )
            }
            val redirectUri = builder.redirectUri!!

            val parameters = manager.parameters
            // A given scope is normalized; if none is present, the default openid profile email is
            // used.
            parameters["scope"] = if (parameters.containsKey("scope")) {
                ScopeUtils.normalizeScope(parameters.getValue("scope"))
            } else {
                "openid profile email"
            }
            if (manager.pkce == null) {
                manager.pkce = Pkce(manager.apiClient, redirectUri, manager.headers)
            }
            val pkce = manager.pkce!!
            parameters["code_challenge"] = pkce.codeChallenge
            // S256 tells the server that the code challenge is hashed with SHA-256.
            parameters["code_challenge_method"] = "S256"
            parameters["auth0Client"] = manager.account.userAgent.value
            parameters["client_id"] = manager.account.clientId
            parameters["redirect_uri"] = redirectUri

            // state and nonce default to random URL-safe tokens
            var state = parameters["state"]
            // A value that is already present is kept. Otherwise 32 random bytes are encoded as
            // URL-safe Base64 with no padding or line breaks, which gives a 43-character token.
            if (state == null) {
                val random = SecureRandom()
                val bytes = ByteArray(32)
                random.nextBytes(bytes)
                state = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            }
            var nonce = parameters["nonce"]
            if (nonce == null) {
                val random = SecureRandom()
                val bytes = ByteArray(32)
                random.nextBytes(bytes)
                nonce = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            }
            // state and nonce are written back so they are sent in the query string with the other
            // parameters.
            parameters["state"] = state
            parameters["nonce"] = nonce

            // The !! throws if the account has no parsed domain URL.
            val domain = manager.account.domainHttpUrl!!
            // Builds <domain>/authorize and adds each parameter as a query parameter;
            // appendQueryParameter encodes each key and value.
            val uriBuilder = Uri.parse(domain.newBuilder().addEncodedPathSegment("authorize").build().toString())
                .buildUpon()
            for ((key, value) in manager.parameters) {
                uriBuilder.appendQueryParameter(key, value)
            }
            val uri = uriBuilder.build()
            Objects.toString(uri)
            AuthenticationActivity.authenticateUsingBrowser(activity, uri, manager.launchAsTwa, manager.browserOptions)
        }
    }

    /**
     * Only a successful browser logout clears the local user and login state; on failure, only the
     * exception goes to onLoggedOut, and local state is kept.
     */
    fun logoutFromBrowser(context: Activity, onLoggedOut: Function1<Throwable?, Unit>?) {
        val onSuccessLogout: (Boolean, Throwable?) -> Unit = { success:Boolean, exception: Throwable? ->
            if (success) {
                logout()
                onLoggedOut?.invoke(null)
            } else {
                onLoggedOut?.invoke(exception)
            }
        }

        val auth0 = CredentialsManagerHolder.auth0
        val builder = AuthRequestHolder.LogoutBuilder(auth0)
        builder.scheme = CredentialsManagerHolder.config.scheme

        val logoutCallback = LogoutCallback(onSuccessLogout)
        // As in login, the old manager is cleared before the browser check.
        AuthRequestHolder.currentManager = null
        if (builder.browserOptions.resolveBrowser(context.packageManager) == null) {
            logoutCallback.onFailure(
                AuthenticationException(
                    "a0.browser_not_available",
                    "No compatible Browser application is installed."
                )
            )
        } else {
            // With no return URL set, one is built from the scheme, the package name and the Auth0
            // domain.
            if (builder.returnToUrl == null) {
                builder.returnToUrl = CallbackUris.create(
                    builder.scheme,
                    context.applicationContext.packageName,
                    auth0.domainUrl()
                )
            }
            val returnToUrl = builder.returnToUrl!!
            val manager = LogoutManager(auth0, logoutCallback, returnToUrl, builder.browserOptions)
            AuthRequestHolder.currentManager = manager
            manager.parameters["auth0Client"] = manager.account.userAgent.value
            manager.parameters["client_id"] = manager.account.clientId

            val domain = manager.account.domainHttpUrl!!
            // Builds <domain>/v2/logout with auth0Client and client_id as query parameters.
            val uriBuilder = Uri.parse(
                domain.newBuilder().addEncodedPathSegment("v2").addEncodedPathSegment("logout").build().toString()
            ).buildUpon()
            for ((key, value) in manager.parameters) {
                uriBuilder.appendQueryParameter(key, value)
            }
            val uri = uriBuilder.build()
            Objects.toString(uri)
            AuthenticationActivity.authenticateUsingBrowser(context, uri, manager.launchAsTwa, manager.browserOptions)
        }
    }

    /**
     * Stores the state's int value under PREF_LOGINSTATE and then updates the loginState flow;
     * apply writes to disk in the background.
     */
    fun saveLoginState(loginState: LoginState) {
        val value = loginState.persistenceValue
        val editor = CostCircleLegendItemStyleable.preferences.edit()
        editor.putInt("PREF_LOGINSTATE", value)
        editor.apply()
        editor.apply()
        this.loginState.setValue(loginState)
    }

    init {
        // If no value was stored, or the stored int matches no LoginState, the state starts as
        // LOGGED_OUT.
        val soredValue = CostCircleLegendItemStyleable.preferences.getInt("PREF_LOGINSTATE", LoginState.LOGGED_OUT.persistenceValue)
        val storedState = LoginState.entries.find { it.persistenceValue == soredValue } ?: LoginState.LOGGED_OUT
        this.loginState = StateFlowImpl<LoginState>(storedState)
    }
}

/**
 * Sets the flow's value (the login flows are set the way a LiveData is).
 */
internal fun <T> StateFlowImpl<T>.setValue(value: T) {
    this.value = value
}
