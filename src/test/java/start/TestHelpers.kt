package start

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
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
import app.scheduling.DefaultSchedulerProvider
import app.scheduling.SchedulerProvider
import app.settings.AppSettingsStore
import app.version.AppVersionSource
import com.bravara.zuhauseplus.data.auth.appapi.OAuthApi
import de.zalnolor.incontrol.ZuhausePlusAppApiEnvironmentCollection
import io.reactivex.rxjava3.core.Maybe
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.MekSessionManager
import stubs.server.BackendServer
import java.lang.reflect.Proxy

/** The app's App API client pointed at the backend stand-in (api_base_url), signed in with a password (Erika Muster's unless given). */
internal fun signedInClient(
    application: Application, server: BackendServer,
    username: String = AppStart.CUSTOMER, password: String = AppStart.PASSWORD,
): RetrofitApiClient {
    val environment = standInEnvironment(application, server)
    return apiClient(application, environment, tokenSession(accessToken(environment, username, password)))
}

/** Points the app at the backend stand-in (api_base_url) and resolves its App API environment there. */
internal fun standInEnvironment(
    application: Application, server: BackendServer, preferences: SharedPreferenceStore = SharedPreferenceStore(application),
): AppApiEnvironment {
    val settings = AppSettingsStore(preferences)
    settings.apiBaseUrl = server.baseUrl()
    return ApiEnvironmentHolder(application, settings, preferences, ZuhausePlusAppApiEnvironmentCollection(application)).resolvedEnvironment
}

/** The access token of a password sign-in at the environment's OAuth URL. */
internal fun accessToken(environment: AppApiEnvironment, username: String = AppStart.CUSTOMER, password: String = AppStart.PASSWORD): String {
    val oauth = Retrofit.Builder().baseUrl(environment.apiOAuthUrl).addConverterFactory(GsonConverterFactory.create())
        .build().create(OAuthApi::class.java)
    return oauth.login(environment.clientId, environment.clientSecret, "", username, password, "password").execute().body()!!.accessToken!!
}

/** A session that only hands out [token]. */
internal fun tokenSession(token: String): MekSessionManager =
    Proxy.newProxyInstance(MekSessionManager::class.java.classLoader, arrayOf(MekSessionManager::class.java)) { _, method, _ ->
        if (method.name == "fetchSession") Maybe.just(token) else throw UnsupportedOperationException(method.name)
    } as MekSessionManager

/** The app's App API client at [environment], its requests authorized by [session]. */
internal fun apiClient(
    application: Application, environment: AppApiEnvironment, session: MekSessionManager,
    schedulers: SchedulerProvider = DefaultSchedulerProvider(), strings: StringProvider = AppStrings(application),
): RetrofitApiClient {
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

/** The app's strings, read from the application's resources. */
class AppStrings(private val application: Application) : StringProvider {
    override fun getString(stringResId: Int) = application.getString(stringResId)
    override fun getFormattedString(stringResId: Int, vararg formatArgs: Any) = application.getString(stringResId, *formatArgs)
}

/** The texts [view] draws, in order, at sizes that show (needs @GraphicsMode(NATIVE)). */
fun drawnTexts(view: View): List<String> {
    val drawn = mutableListOf<String>()
    view.draw(object : Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)) {
        override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
            if (paint.textSize > 0) drawn += text.substring(start, end)
        }
    })
    return drawn
}

/** Lets the main looper run until [done] holds (work runs on io and answers on main). */
fun await(done: () -> Boolean) {
    val until = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < until) { "Timed out" }
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idle()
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
