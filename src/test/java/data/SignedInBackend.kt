package data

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

/** The backend stand-in with the app pointed at it by api_base_url, and App API clients signed in there. */
class SignedInBackend(private val application: Application) {

    val server: BackendServer = BackendServer.start()
    val preferences = SharedPreferenceStore(application)
    val environment: AppApiEnvironment

    init {
        val settings = AppSettingsStore(preferences)
        settings.apiBaseUrl = server.baseUrl()
        environment = ApiEnvironmentHolder(application, settings, preferences, ZuhausePlusAppApiEnvironmentCollection(application)).resolvedEnvironment
    }

    fun stop() = server.stop()

    /** A session that only hands out the access token of a password sign-in at the OAuth URL. */
    fun signedIn(username: String, password: String): MekSessionManager {
        val oauth = Retrofit.Builder().baseUrl(environment.apiOAuthUrl).addConverterFactory(GsonConverterFactory.create())
            .build().create(OAuthApi::class.java)
        val token = oauth.login(environment.clientId, environment.clientSecret, "", username, password, "password").execute().body()!!.accessToken!!
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MekSessionManager::class.java)) { _, method, _ ->
            if (method.name == "fetchSession") Maybe.just(token) else throw UnsupportedOperationException(method.name)
        } as MekSessionManager
    }

    fun client(session: MekSessionManager): RetrofitApiClient {
        val cacheDao = AppDatabases.apiCacheDatabase(application).getCacheDao()
        val requestDataFactory = RequestDataFactory()
        val strings = object : StringProvider {
            override fun getString(stringResId: Int) = application.getString(stringResId)
            override fun getFormattedString(stringResId: Int, vararg formatArgs: Any) = application.getString(stringResId, *formatArgs)
        }
        val version = object : AppVersionSource {
            override fun getAppVersion() = BasicPackageInfo("1.0", 1)
        }
        return RetrofitApiClient(
            OkHttpClient(), environment, cacheDao, RxDataSourceFactory(requestDataFactory, DefaultSchedulerProvider()),
            RequestHeaderInterceptor(environment, strings, version), CacheInterceptor(cacheDao, requestDataFactory),
            ApiRequestInterceptor(session), ApiRequestInterceptor(environment)
        )
    }
}
