package entry

import android.app.Application
import android.support.v4.media.b_2
import app.api.AppApiEnvironment
import app.api.RetrofitApiClient
import app.preferences.SharedPreferenceStore
import app.registration.model.MekSession
import app.scheduling.DefaultSchedulerProvider
import app.settings.AppSettingsStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import org.robolectric.RuntimeEnvironment
import session.MekSessionManager
import start.AppStrings
import start.apiClient
import start.standInEnvironment
import stubs.server.BackendServer
import java.lang.reflect.Proxy

/**
 * The app's App API client pointed at the backend stand-in (api_base_url), with the app's real
 * schedulers; the session is the part of MekSessionManager the entry calls read.
 */
class EntryBackend {
    val application: Application = RuntimeEnvironment.getApplication()
    val server: BackendServer = BackendServer.start()
    val settings = AppSettingsStore(SharedPreferenceStore(application))
    val environment: AppApiEnvironment = standInEnvironment(application, server)
    val schedulers = DefaultSchedulerProvider()
    val strings = AppStrings(application)

    /** The access token of a password sign-in at the token service. */
    fun accessToken(username: String, password: String): String = start.accessToken(environment, username, password)

    /** A session: the given state (an mEK or App API session, or none) and, signed in, its access token. */
    fun session(state: b_2?, token: String? = null): MekSessionManager =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MekSessionManager::class.java)) { _, method, _ ->
            when (method.name) {
                "currentState" -> state
                "readMekState" -> state as? MekSession
                "fetchSession" -> if (token == null) Maybe.empty() else Maybe.just(token)
                "refresh" -> Completable.complete()
                else -> throw UnsupportedOperationException(method.name)
            }
        } as MekSessionManager

    fun client(session: MekSessionManager): RetrofitApiClient = apiClient(application, environment, session, schedulers, strings)

    fun stop() = server.stop()

    companion object {
        /** An implementation of [type] whose calls do nothing (tracking, help breadcrumbs). */
        inline fun <reified T> nothing(): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T
    }
}
