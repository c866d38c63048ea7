package entry

import android.app.Application
import android.os.Looper
import android.support.v4.media.b_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.api.ApiEnvironmentHolder
import app.api.ApiRequestInterceptor
import app.api.AppApiEnvironment
import app.api.RequestHeaderInterceptor
import app.api.RetrofitApiClient
import app.api.RxDataSourceFactory
import app.cache2.CacheInterceptor
import app.cache2.RequestDataFactory
import app.calendar.BasicPackageInfo
import app.context.StringProvider
import app.database.AppDatabases
import app.meterreading3.Event
import app.meterreading3.StateMessageEvent
import app.meterreading3.UiEventHandler
import app.preferences.SharedPreferenceStore
import app.registration.model.MekSession
import app.scheduling.DefaultSchedulerProvider
import app.settings.AppSettingsStore
import app.version.AppVersionSource
import com.bravara.zuhauseplus.data.auth.appapi.OAuthApi
import de.zalnolor.incontrol.ZuhausePlusAppApiEnvironmentCollection
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.MekSessionManager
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
    val environment: AppApiEnvironment
    val schedulers = DefaultSchedulerProvider()
    val strings = object : StringProvider {
        override fun getString(stringResId: Int) = application.getString(stringResId)
        override fun getFormattedString(stringResId: Int, vararg formatArgs: Any) = application.getString(stringResId, *formatArgs)
    }

    init {
        settings.apiBaseUrl = server.baseUrl()
        environment = ApiEnvironmentHolder(application, settings, SharedPreferenceStore(application),
            ZuhausePlusAppApiEnvironmentCollection(application)).resolvedEnvironment
    }

    /** The access token of a password sign-in at the token service. */
    fun accessToken(username: String, password: String): String {
        val oauth = Retrofit.Builder().baseUrl(environment.apiOAuthUrl).addConverterFactory(GsonConverterFactory.create())
            .build().create(OAuthApi::class.java)
        return oauth.login(environment.clientId, environment.clientSecret, "", username, password, "password")
            .execute().body()!!.accessToken!!
    }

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

    fun client(session: MekSessionManager): RetrofitApiClient {
        val cacheDao = AppDatabases.apiCacheDatabase(application).getCacheDao()
        val requestDataFactory = RequestDataFactory()
        val version = object : AppVersionSource {
            override fun getAppVersion() = BasicPackageInfo("1.0", 1)
        }
        return RetrofitApiClient(
            OkHttpClient(), environment, cacheDao, RxDataSourceFactory(requestDataFactory, schedulers),
            RequestHeaderInterceptor(environment, strings, version), CacheInterceptor(cacheDao, requestDataFactory),
            ApiRequestInterceptor(session), ApiRequestInterceptor(environment)
        )
    }

    fun stop() = server.stop()

    companion object {
        /** An implementation of [type] whose calls do nothing (tracking, help breadcrumbs). */
        inline fun <reified T> nothing(): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

        /** Lets the main looper run until [done] holds (work runs on io and answers on main). */
        fun await(done: () -> Boolean) {
            val until = System.currentTimeMillis() + 10_000
            while (!done()) {
                check(System.currentTimeMillis() < until) { "Timed out" }
                Thread.sleep(5)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }
}

/** A resumed screen that keeps what its view model sends: screen events and state messages. */
class ScreenRecorder<SE> : UiEventHandler<SE>, LifecycleOwner {
    val events = mutableListOf<SE>()
    val messages = mutableListOf<String>()
    private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    override val lifecycle: Lifecycle get() = registry

    override fun handleEvent(e: Event) {
        if (e is StateMessageEvent) messages += e.message
    }

    override fun onEvent(event: SE) {
        events += event
    }
}
