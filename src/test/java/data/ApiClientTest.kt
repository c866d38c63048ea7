package data

import android.app.Application
import app.api.ApiEnvironmentHolder
import app.api.ApiErrorType
import app.api.ApiRequestInterceptor
import app.api.ApiResponseConverter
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
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.account.CheckSecretResponse
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import com.bravara.zuhauseplus.data.appapi.model.notification.AppApiNotificationContainer
import com.bravara.zuhauseplus.data.auth.appapi.OAuthApi
import de.zalnolor.incontrol.ZuhausePlusAppApiEnvironmentCollection
import io.reactivex.rxjava3.core.Maybe
import notification.NotificationContainer
import notification.NotificationEntry
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.MekSessionManager
import stubs.server.BackendServer
import java.lang.reflect.Proxy

/** App API calls through RetrofitApiClient against the backend stand-in, pointed at by api_base_url. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var environment: AppApiEnvironment

    @Before
    fun pointTheAppAtTheServer() {
        server = BackendServer.start()
        val preferences = SharedPreferenceStore(application)
        val settings = AppSettingsStore(preferences)
        settings.apiBaseUrl = server.baseUrl()
        environment = ApiEnvironmentHolder(application, settings, preferences, ZuhausePlusAppApiEnvironmentCollection(application)).resolvedEnvironment
    }

    @After
    fun stopTheServer() {
        server.stop()
    }

    /** A session that only hands out the access token of a password sign-in at the OAuth URL. */
    private fun signedIn(username: String, password: String): MekSessionManager {
        val oauth = Retrofit.Builder().baseUrl(environment.apiOAuthUrl).addConverterFactory(GsonConverterFactory.create())
            .build().create(OAuthApi::class.java)
        val token = oauth.login(environment.clientId, environment.clientSecret, "", username, password, "password").execute().body()!!.accessToken!!
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MekSessionManager::class.java)) { _, method, _ ->
            if (method.name == "fetchSession") Maybe.just(token) else throw UnsupportedOperationException(method.name)
        } as MekSessionManager
    }

    private fun client(session: MekSessionManager): RetrofitApiClient {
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

    @Test
    fun unreadNotificationsReachTheServerAndMapToTheDomain() {
        val client = client(signedIn("erika.muster@example.org", "Sonnenblume-42"))

        val container = client.readUnreadNotifications()
            .map(ApiResponseConverter<AppApiNotificationContainer, ApiResponse>(ApiResponse::class.java))
            .blockingGet()
            .toDomain()

        assertEquals(
            NotificationContainer(
                "Mitteilungen", "Hier finden Sie alle Mitteilungen zu Ihren Verträgen.", "Neu für Sie",
                listOf(
                    NotificationEntry("Abrechnung Gas", "Ihre Gasabrechnung steht bereit.", null, null),
                    NotificationEntry("Zählerstand melden", "Melden Sie Ihren Zählerstand regelmäßig – so bleibt Ihre Prognose genau.", null, null)
                )
            ),
            container
        )
    }

    @Test
    fun anErrorAnswerBecomesAnApiErrorExceptionWithItsMappedType() {
        val client = client(signedIn("erika.muster@example.org", "Sonnenblume-42"))

        val error = assertThrows(ApiErrorException::class.java) {
            client.postContractData("ZP7K4M2Q", linkedMapOf("SecretTyp" to "1", "SecretWert" to "01.01.1990"))
                .map(ApiResponseConverter<CheckSecretResponse, ApiResponse>(ApiResponse::class.java))
                .blockingGet()
        }

        assertEquals("UngueltigesSicherheitsMerkmalSecret_Geburtstag", error.apiError.apiCode)
        assertEquals(ApiErrorType.REGISTRATION_SECRET_INVALID, error.errorCode)
        assertEquals("Das Geburtsdatum passt nicht zu Ihrer Registrierungsnummer.", error.displayMessage)
    }
}
