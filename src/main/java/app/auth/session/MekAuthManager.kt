/*
 * Builds the Auth0 clients, the credential storage and an encrypted preferences store in the
 * constructor, then offers login, session, sign-in and logout as RxJava streams. Construction
 * writes global state: it installs an AuthRequestExecutor into the SDK, fills
 * CredentialsManagerHolder and assigns CostCircleLegendItemStyleable.preferences, so a second
 * instance replaces what the first one set. login wraps a CredentialsLoader and maps its errors
 * through toAppError, and getSession builds on it. createSession turns a user into a
 * DetailedMekSession and writes the short MekSession into sessionStore.
 */
package app.auth.session

import aead.AeadConfig
import android.app.Application
import android.os.Build
import app.api.AppApiEnvironment
import app.auth.credentials.CredentialsManagerHolder
import app.login.LoginManager
import app.auth2.AuthConfig
import app.auth2.Scope
import app.context.ActivityProvider
import com.auth0.android.authentication.storage.CredentialsManager as FallbackCredentialsManager
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage as SecureStorage
import app.scheduling.SchedulerProvider
import app.settings.UserPreferencesContract
import com.auth0.android.authentication.AuthenticationAPIClient as ApiClient
import com.auth0.android.Auth0 as Auth0Client
import com.auth0.android.NetworkErrorException
import com.auth0.android.authentication.AuthenticationException
import com.bravara.capa.mek.domain.InvalidGrantException
import com.bravara.capa.mek.domain.MEKUser
import com.bravara.zuhauseplus.model.account.MekAccountDeletedException
import app.registration.model.MekSession
import crypto.Aead
import crypto.DeterministicAead
import crypto.Registry
import deterministic.AeadCatalogue
import deterministic.AeadKeyManager
import deterministic.TinkVersion
import keysets.KeysetHolder
import app.logging.AppLogger
import dialogstyle.ContractTypeMapper
import app.mapping.CostCircleLegendItemStyleable
import securityprefs.EncryptedPreferences
import securityprefs.MasterKey
import securityprefs.MasterKeySchemeMapping
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class MekAuthManager(
    apiEnvironment: AppApiEnvironment,
    application: Application,
    userSettingsStore: UserPreferencesContract,
    contextProvider: ActivityProvider,
    schedulerProvider: SchedulerProvider
) : MekAuthHandler {

    companion object {
        @JvmStatic
        fun scopes(): List<Scope> = listOf(
            Scope.OPEN_ID,
            Scope.EMAIL,
            Scope.OFFLINE_ACCESS,
            Scope.PC,
            Scope.AIRSHIP
        )

        /**
         * Email, access token and refresh token must be present on the user; if any is missing it
         * throws RuntimeException, and a null isEmailVerified counts as false. Only the email and
         * the verified flag go into sessionStore, so the tokens exist only in the returned object.
         * The store is written before the return, so the write happens even if the caller ignores
         * the result.
         */
        @JvmStatic
        fun createSession(manager: MekAuthManager, user: MEKUser): DetailedMekSession {
            val email = user.email ?: throw RuntimeException("Email is missing in mEK user")
            val accountActivated: Boolean? = user.isEmailVerified
            val verifiedEmail = accountActivated ?: false
            val accessToken =
                user.accessToken ?: throw RuntimeException("Access token is missing in mEK user")
            val refreshToken =
                user.refreshToken ?: throw RuntimeException("Refresh token is missing in mEK user")
            val session =
                DetailedMekSession(email, verifiedEmail, accessToken, refreshToken)
            val shortSession = MekSession(email, verifiedEmail)
            manager.sessionStore.session = shortSession
            return session
        }

        /**
         * Checks run in a fixed order: InvalidGrantException becomes MekAccountDeletedException, a
         * canceled authentication becomes CancellationException, network causes become an
         * IOException wrapping the original error, and any other error is returned unchanged.
         */
        @JvmStatic
        fun toAppError(manager: MekAuthManager, error: Throwable): Throwable {
            if (error is InvalidGrantException) {
                return MekAccountDeletedException(error)
            }
            var shouldBeExposedAsIOError = false
            if (error is AuthenticationException) {
                // The SDK error code is compared with the canceled marker; only the message is
                // carried over, not the original exception.
                if ("a0.authentication_canceled" == error.a) {
                    return CancellationException(error.message)
                }
                // The direct cause is checked first, then the cause's cause for an unknown host or
                // a timeout. For example, an AuthenticationException whose cause wraps a
                // SocketTimeoutException yields IOException(error).
                shouldBeExposedAsIOError = error.cause is NetworkErrorException
                if (!shouldBeExposedAsIOError) {
                    shouldBeExposedAsIOError = error.cause?.cause is UnknownHostException
                }
                if (!shouldBeExposedAsIOError) {
                    shouldBeExposedAsIOError = error.cause?.cause is SocketTimeoutException
                }
            } else if (error is NetworkErrorException) {
                // A NetworkErrorException that is not wrapped in an AuthenticationException is
                // also treated as an I/O error.
                shouldBeExposedAsIOError = true
            }

            return if (shouldBeExposedAsIOError)
                IOException(error)
            else error
        }
    }

    /**
     * Persists only the username and the activation flag through userSettingsStore; createSession
     * is what writes it.
     */
    override val sessionStore = MekSessionStore(userSettingsStore)
    val contextProvider = contextProvider
    val schedulerProvider = schedulerProvider

    init {
        // Before any client is created below, an AuthRequestExecutor bound to this scheduler
        // provider is assigned to field a of c_2.b.a().
        com.auth0.android.request.internal.c_2.b.a().a = AuthRequestExecutor(schedulerProvider)
        val mekEnvironment = apiEnvironment.mekEnvironment
        val authConfig = AuthConfig(
            mekEnvironment.scheme,
            mekEnvironment.domain,
            mekEnvironment.audienceDomain,
            mekEnvironment.clientId
        )
        // The configuration and the clients are kept in the global CredentialsManagerHolder, not
        // on this instance, so a later construction overwrites them.
        CredentialsManagerHolder.config = authConfig
        val auth0Client = Auth0Client(authConfig.clientId, authConfig.domain)
        CredentialsManagerHolder.auth0Client = auth0Client
        CredentialsManagerHolder.apiClient = ApiClient(auth0Client)
        CredentialsManagerHolder.storage = SecureStorage(application)
        // Both credentials managers are built on the same API client and the same storage
        // instance.
        CredentialsManagerHolder.secureCredentialsManager = SecureCredentialsManager(
            application,
            CredentialsManagerHolder.apiClient,
            CredentialsManagerHolder.storage
        )
        CredentialsManagerHolder.fallbackCredentialsManager = FallbackCredentialsManager(
            CredentialsManagerHolder.apiClient,
            CredentialsManagerHolder.storage
        )

        AppLogger.instance.log("Initializing encrypted SharedPreferences")
        // The file name comes from the package, so package a.b gives a.b_secure_preferences; the
        // same name is also passed to both keyset builders below.
        val preferencesName = application.packageName + "_secure_preferences"
        val masterKeyBuilder = MasterKey.Builder(application)
        // Only key scheme 1 is supported
        when (MasterKeySchemeMapping.cases[ContractTypeMapper.ordinal(1)]) {
            1 -> {
                // On API 23 and up, a builder that already holds a KeyGenParameterSpec cannot also
                // take a key scheme, so this throws rather than mix the two.
                if (Build.VERSION.SDK_INT >= 23 && masterKeyBuilder.keyGenParameterSpec != null) {
                    throw IllegalArgumentException("KeyScheme set after setting a KeyGenParamSpec")
                }
                masterKeyBuilder.keyScheme = 1
                val masterKey = masterKeyBuilder.build()
                // Keys use AES256_SIV and values use AES256_GCM. SIV is deterministic, so a given
                // preference name always encrypts to the same stored key and lookups keep working,
                // while values get randomized encryption.
                val keyScheme = EncryptedPreferences.KeyEncryptionScheme.AES256_SIV
                val valueScheme = EncryptedPreferences.ValueEncryptionScheme.AES256_GCM
                val keyAlias = masterKey.keyAlias
                // Reading the field triggers the class's static initialization
                TinkVersion.version
                // The key manager, the wrapper and AeadConfig are registered before the
                // getPrimitive calls below, because those calls rely on the registry to produce
                // the Aead and DeterministicAead.
                Registry.registerKeyManager(AeadKeyManager(), true)
                Registry.registerPrimitiveWrapper(AeadCatalogue())
                AeadConfig.register()
                val applicationContext = application.applicationContext

                // The keyset for encrypting preference names is built from the key scheme's
                // template and stored under its own entry name.
                val keyKeysetBuilder = KeysetHolder.Builder()
                keyKeysetBuilder.keyTemplate = keyScheme.keyTemplate()
                keyKeysetBuilder.withSharedPref(
                    applicationContext,
                    "__androidx_security_crypto_encrypted_prefs_key_keyset__",
                    preferencesName
                )
                // The URI uses the alias of the master key built above; the value keyset uses the
                // same URI.
                val keyMasterKeyUri = "android-keystore://$keyAlias"
                if (!keyMasterKeyUri.startsWith("android-keystore://")) {
                    throw IllegalArgumentException("key URI must start with android-keystore://")
                }
                keyKeysetBuilder.masterKeyUri = keyMasterKeyUri
                // While holding the builder's lock, the code reads the master key first, then
                // readOrGenerateKeyset fills the keyset manager, and the holder is made from the
                // finished builder. The value keyset below repeats these steps.
                val keyKeysetHolder = synchronized(keyKeysetBuilder) {
                    if (keyKeysetBuilder.masterKeyUri != null) {
                        keyKeysetBuilder.masterKey = keyKeysetBuilder.readMasterKey()
                    }
                    keyKeysetBuilder.keysetManager = keyKeysetBuilder.readOrGenerateKeyset()
                    KeysetHolder(keyKeysetBuilder)
                }
                val keyKeysetHandle = synchronized(keyKeysetHolder) {
                    keyKeysetHolder.keysetManager.keysetHandle()
                }

                // The steps are the same as for the key keyset, but with the value template and a
                // separate entry name, so the two keysets are stored apart.
                val valueKeysetBuilder = KeysetHolder.Builder()
                valueKeysetBuilder.keyTemplate = valueScheme.keyTemplate()
                valueKeysetBuilder.withSharedPref(
                    applicationContext,
                    "__androidx_security_crypto_encrypted_prefs_value_keyset__",
                    preferencesName
                )
                val valueMasterKeyUri = "android-keystore://$keyAlias"
                if (!valueMasterKeyUri.startsWith("android-keystore://")) {
                    throw IllegalArgumentException("key URI must start with android-keystore://")
                }
                valueKeysetBuilder.masterKeyUri = valueMasterKeyUri
                val valueKeysetHolder = synchronized(valueKeysetBuilder) {
                    if (valueKeysetBuilder.masterKeyUri != null) {
                        valueKeysetBuilder.masterKey = valueKeysetBuilder.readMasterKey()
                    }
                    valueKeysetBuilder.keysetManager = valueKeysetBuilder.readOrGenerateKeyset()
                    KeysetHolder(valueKeysetBuilder)
                }
                val valueKeysetHandle = synchronized(valueKeysetHolder) {
                    valueKeysetHolder.keysetManager.keysetHandle()
                }

                // The key handle must yield a DeterministicAead and the value handle an Aead,
                // matching the template set on each builder.
                val keyAead = keyKeysetHandle.getPrimitive(DeterministicAead::class.java)
                val valueAead = valueKeysetHandle.getPrimitive(Aead::class.java)
                val sharedPreferences = applicationContext.getSharedPreferences(preferencesName, 0)
                // The encrypted store is made available through the global
                // CostCircleLegendItemStyleable.preferences; the arguments are the name, the
                // backing preferences, the value primitive and the key primitive.
                CostCircleLegendItemStyleable.preferences =
                    EncryptedPreferences(preferencesName, sharedPreferences, valueAead, keyAead)
            }
            else -> {
                // Any other mapping result stops construction with IllegalArgumentException.
                throw IllegalArgumentException("Unsupported scheme: " + MasterKeySchemeMapping.nameOf(1))
            }
        }
    }

    /**
     * Errors from CredentialsLoader pass through toAppError, so for the mapped cases subscribers
     * see IOException, CancellationException or MekAccountDeletedException instead of SDK
     * exceptions.
     */
    fun login(relogin: Boolean): Single<MEKUser> = Single.create(CredentialsLoader(relogin, this))
        .onErrorResumeNext { error -> Single.error(toAppError(this, error)) }

    fun createSession(user: MEKUser): DetailedMekSession = createSession(this, user)

    fun toAppError(error: Throwable): Throwable = toAppError(this, error)

    /**
     * The stored credentials' user (renewed first when forceRefresh is set) as a session; on an
     * error the auth challenge and the login state are cleared.
     */
    override fun getSession(forceRefresh: Boolean): Single<DetailedMekSession> =
        login(forceRefresh)
            .map { user -> RefreshUserLambda(this).invoke(user) as DetailedMekSession }
            .doOnError(ClearCacheOnErrorLambda(this))

    /**
     * Opens the Auth0 login page over the current activity; the signed-in user becomes the session.
     */
    override fun signIn(loginHint: String?): Single<DetailedMekSession> =
        Single.create(MekCallbackAdapter(this, loginHint))
            .map { user -> LoginUserLambda(this).invoke(user) as DetailedMekSession }
            .doOnError(ClearCacheLambda(this))

    /**
     * Ends the Auth0 browser session over the current activity; the stored credentials are cleared.
     */
    override fun logout(): Completable = Completable.create { emitter ->
        LoginManager.logoutFromBrowser(contextProvider.getCurrentActivity(), LogoutResultLambda(this, emitter))
    }
}
