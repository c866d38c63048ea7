package switch_

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.api.ApiEnvironmentHolder
import app.api.ApiRequestInterceptor
import app.api.RequestHeaderInterceptor
import app.api.RetrofitApiClient
import app.api.RxDataSourceFactory
import app.cache2.CacheInterceptor
import app.cache2.RequestDataFactory
import app.calendar.BasicPackageInfo
import app.context.StringProvider
import app.dalmezo.DalmeZoRepository
import app.dalmezo.DalmeZoRepositoryImpl
import app.database.AppDatabases
import app.meterreading3.Event
import app.meterreading3.StateMessageEvent
import app.meterreading3.UiEventHandler
import app.preferences.SharedPreferenceStore
import app.scheduling.DefaultSchedulerProvider
import app.settings.AppSettingsStore
import app.version.AppVersionSource
import com.bravara.zuhauseplus.data.auth.appapi.OAuthApi
import de.zalnolor.incontrol.ZuhausePlusAppApiEnvironmentCollection
import io.reactivex.rxjava3.core.Maybe
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.MekSessionManager
import stubs.server.BackendServer
import welcome.WelcomeMonitorRepositoryImpl
import java.lang.reflect.Proxy
import java.time.Clock

/**
 * The app's App API client, database and repositories of the supplier switch, pointed at the
 * backend stand-in and signed in as Erika Muster (whose contract 5000555566, account 800055556666, is being switched).
 */
class SwitchBackend {
    val application: Application = RuntimeEnvironment.getApplication()
    val server: BackendServer = BackendServer.start()
    val schedulers = DefaultSchedulerProvider()
    val strings = object : StringProvider {
        override fun getString(stringResId: Int) = application.getString(stringResId)
        override fun getFormattedString(stringResId: Int, vararg formatArgs: Any) = application.getString(stringResId, *formatArgs)
    }
    val api: RetrofitApiClient = client()
    val database = AppDatabases.defaultAppDatabase(application)
    val welcomeMonitor = WelcomeMonitorRepositoryImpl(database, api, schedulers, Clock.systemDefaultZone())
    val dnbRepository: DalmeZoRepository = DalmeZoRepositoryImpl(database, api, schedulers, Clock.systemDefaultZone())

    private fun client(): RetrofitApiClient {
        val preferences = SharedPreferenceStore(application)
        val settings = AppSettingsStore(preferences)
        settings.apiBaseUrl = server.baseUrl()
        val environment = ApiEnvironmentHolder(application, settings, preferences,
            ZuhausePlusAppApiEnvironmentCollection(application)).resolvedEnvironment
        val oauth = Retrofit.Builder().baseUrl(environment.apiOAuthUrl).addConverterFactory(GsonConverterFactory.create())
            .build().create(OAuthApi::class.java)
        val token = oauth.login(environment.clientId, environment.clientSecret, "", "erika.muster@example.org",
            "Sonnenblume-42", "password").execute().body()!!.accessToken!!
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MekSessionManager::class.java)) { _, method, _ ->
            if (method.name == "fetchSession") Maybe.just(token) else throw UnsupportedOperationException(method.name)
        } as MekSessionManager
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
        // The contract number the app keeps for a contract (Vertragsnummer) of account 800055556666.
        const val SWITCHED_CONTRACT = "5000555566"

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
class Screen<SE> : UiEventHandler<SE>, LifecycleOwner {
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
