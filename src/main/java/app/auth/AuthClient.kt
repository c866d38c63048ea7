package app.auth

import app.api.ApiRequestInterceptor
import app.api.AppApiEnvironment
import app.api.RequestHeaderInterceptor
import app.settings.UserPreferencesContract
import billing.usage.PresentValue
import com.bravara.zuhauseplus.data.auth.appapi.OAuthApi
import com.bravara.zuhauseplus.data.auth.appapi.TokenResponse
import json.GsonHolder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

internal class AuthClient(
    userSettingsStore: UserPreferencesContract,
    baseHttpClient: OkHttpClient,
    private val apiEnvironment: AppApiEnvironment,
    requestPreparationInterceptor: RequestHeaderInterceptor,
    apiRequestInterceptor: ApiRequestInterceptor,
) {
    private val sessionStore = SessionStore(userSettingsStore)

    /**
     * Derived from baseHttpClient via newBuilder, so it shares that client's connection pool and
     * dispatcher but gets its own 10-second read and write timeouts. Interceptors run in the order
     * they are added.
     */
    private val api = baseHttpClient
        .newBuilder()
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .addInterceptor(requestPreparationInterceptor)
        .addInterceptor(apiRequestInterceptor)
        .build()
        .let { client ->
            Retrofit.Builder()
                .baseUrl(apiEnvironment.apiOAuthUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonHolder.GSON))
                .build()
                .create(OAuthApi::class.java)
        }

    fun createSession(username: String, response: TokenResponse): DetailedAppApiSession {
        // Both tokens must be present. If either is missing, this throws before anything is saved,
        // so any stored session stays untouched.
        val accessToken = response.accessToken ?: throw RuntimeException("Access token is null")
        val refreshToken = response.refreshToken ?: throw RuntimeException("Refresh token is null")

        return DetailedAppApiSession(
            username = username,
            accessToken = accessToken,
            refreshToken = refreshToken
        ).also {
            saveSession(it)
        }
    }

    // Persists the session and updates the cached value.
    fun saveSession(session: DetailedAppApiSession?) {
        // The preferences are written before the cache is set, so if the write throws, the cached
        // value stays as it was.
        sessionStore.session.write(session)
        sessionStore.session.cachedValue = PresentValue(session)
    }
}
