/*
 * Supplies the signed-in user to an RxJava Single. A user already held by LoginManager is emitted
 * at once unless a refresh is forced. Otherwise credentials are requested from a manager in
 * CredentialsManagerHolder, and the result travels through a chain of callbacks that ends at the
 * emitter. The secure manager is used when it reports valid credentials, and the fallback manager
 * is used when it does not.
 */
package app.auth.session;

import androidx.lifecycle.i0_2;

import app.auth2.Scope;
import app.auth.credentials.CredentialsCallback;
import app.auth.credentials.CredentialsManagerHolder;
import app.auth.credentials.CredentialsResultHandler;
import app.auth.credentials.CredentialsResultLambda;
import app.login.LoginManager;
import app.login.LoginResultCallback;
import com.auth0.android.authentication.storage.CredentialsManager;
import com.auth0.android.authentication.storage.SecureCredentialsManager;
import app.text.ConditionTextFormatter;

import com.bravara.capa.mek.domain.MEKUser;

import java.util.List;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;
import app.logging.AppLogger;

public final class CredentialsLoader implements SingleOnSubscribe<MEKUser> {

    /**
     * When true, credentials are fetched even if a user is already held.
     */
    public final boolean forceTokenRefresh;
    public final MekAuthManager owner;

    public CredentialsLoader(boolean forceTokenRefresh, MekAuthManager owner) {
        this.forceTokenRefresh = forceTokenRefresh;
        this.owner = owner;
    }

    @Override
    public final void subscribe(final SingleEmitter<MEKUser> emitter) {
        boolean forceTokenRefresh = this.forceTokenRefresh;
        MekAuthManager mekAuthManager = this.owner;
        MEKUser mekUser = LoginManager.currentUser;
        // A held user is reused only when no refresh is forced; a null user always leads to a
        // fetch.
        if (forceTokenRefresh || mekUser == null) {
            final TokenRefreshCallback tokenRefreshCallback = new TokenRefreshCallback(emitter, mekAuthManager);
            // The same three scopes, openid, email and offline access, go to whichever manager is
            // used.
            final List<Scope> scopeList = i0_2.S(new Scope[]{Scope.OPEN_ID, Scope.EMAIL, Scope.OFFLINE_ACCESS});
            boolean forceRefresh = forceTokenRefresh;
            AppLogger.instance.log("refreshing data for auth0. forceTokenRefresh <" + forceRefresh + ">");
            SecureCredentialsManager secureCredentialsManager = CredentialsManagerHolder.secureCredentialsManager;
            // Both branches report into this callback, which wraps tokenRefreshCallback, which
            // holds the emitter and the owner.
            final LoginResultCallback loginResultCallback = new LoginResultCallback(tokenRefreshCallback);
            try {
                SecureCredentialsManager secureCredentialsManager2 = CredentialsManagerHolder.secureCredentialsManager;
                if (secureCredentialsManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("secureCredentialsManager");
                    throw null;
                }
                // With a minimum time-to-live of zero, this only asks whether unexpired
                // credentials are stored.
                if (secureCredentialsManager2.hasValidCredentials(0L)) {
                    CredentialsManagerHolder.fetchCredentials(forceRefresh, scopeList, loginResultCallback);
                } else {
                    CredentialsResultHandler credentialsResultHandler = new CredentialsResultHandler(loginResultCallback);
                    // The fallback manager takes the scopes as one joined string rather than as a
                    // list.
                    String scope = ConditionTextFormatter.joinItems(scopeList);
                    int secondsUntilExpiry = CredentialsManagerHolder.getSecondsUntilExpiry(forceRefresh, false);
                    CredentialsManager fallbackManager = CredentialsManagerHolder.fallbackCredentialsManager;
                    if (fallbackManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fallbackCredentialsManager");
                        throw null;
                    }
                    CredentialsCallback credentialsCallback = new CredentialsCallback(credentialsResultHandler);
                    fallbackManager.getCredentials(scope, secondsUntilExpiry, credentialsCallback);
                }
                // subscribe returns without emitting here; the emitter is completed later through
                // the callback chain.
                return;
            } catch (Exception e) {
                // Any exception in either branch is reported through the same callback with a null
                // result, so it follows the route of a failed fetch instead of leaving subscribe.
                // This includes the exception thrown when a manager was never set.
                loginResultCallback.invoke(null, e);
            }
        } else {
            emitter.onSuccess(mekUser);
        }
    }
}
