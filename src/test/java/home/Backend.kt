package home

import android.app.Application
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
import app.preferences.SharedPreferenceStore
import app.scheduling.DefaultSchedulerProvider
import app.settings.AppSettingsStore
import app.version.AppVersionSource
import com.bravara.zuhauseplus.data.auth.appapi.OAuthApi
import de.zalnolor.incontrol.ZuhausePlusAppApiEnvironmentCollection
import io.reactivex.rxjava3.core.Maybe
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.MekSessionManager
import stubs.server.BackendServer
import java.lang.reflect.Proxy

/**
 * The backend stand-in with the app pointed at it (api_base_url), and the App API client of a
 * signed-in customer.
 */
class Backend(private val application: Application) {
    val server: BackendServer = BackendServer.start()
    val environment: AppApiEnvironment

    init {
        val preferences = SharedPreferenceStore(application)
        val settings = AppSettingsStore(preferences)
        settings.apiBaseUrl = server.baseUrl()
        environment = ApiEnvironmentHolder(application, settings, preferences, ZuhausePlusAppApiEnvironmentCollection(application)).resolvedEnvironment
    }

    val strings = Strings(application)

    /** The app's strings, read from the application's resources. */
    class Strings(private val application: Application) : StringProvider {
        override fun getString(stringResId: Int) = application.getString(stringResId)
        override fun getFormattedString(stringResId: Int, vararg formatArgs: Any) = application.getString(stringResId, *formatArgs)
    }

    /** The client of a password sign-in; its session only hands out the access token. */
    fun client(username: String = "erika.muster@example.org", password: String = "Sonnenblume-42"): RetrofitApiClient {
        val oauth = Retrofit.Builder().baseUrl(environment.apiOAuthUrl).addConverterFactory(GsonConverterFactory.create())
            .build().create(OAuthApi::class.java)
        val token = oauth.login(environment.clientId, environment.clientSecret, "", username, password, "password").execute().body()!!.accessToken!!
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MekSessionManager::class.java)) { _, method, _ ->
            if (method.name == "fetchSession") Maybe.just(token) else throw UnsupportedOperationException(method.name)
        } as MekSessionManager
        val cacheDao = AppDatabases.apiCacheDatabase(application).getCacheDao()
        val requestDataFactory = RequestDataFactory()
        val version = object : AppVersionSource {
            override fun getAppVersion() = BasicPackageInfo("1.0", 1)
        }
        return RetrofitApiClient(
            OkHttpClient(), environment, cacheDao, RxDataSourceFactory(requestDataFactory, DefaultSchedulerProvider()),
            RequestHeaderInterceptor(environment, strings, version), CacheInterceptor(cacheDao, requestDataFactory),
            ApiRequestInterceptor(session), ApiRequestInterceptor(environment)
        )
    }

    fun stop() = server.stop()
}
