/*
 * Connects the app to the OAuth token endpoint: login and refresh send the password and refresh
 * grants with the environment's client id, secret and principal, and createSession turns a token
 * body into a DetailedAppApiSession and saves it through sessionStore. The HTTP client is built
 * from the shared base client with 10-second read and write timeouts and two extra interceptors,
 * and the base client itself is not changed. Callers run login or refresh, check the Response, and
 * then pass its body to createSession, as LoginTokenHandler and RefreshTokenHandler do.
 */
package app.auth

import app.api.ApiRequestInterceptor
import app.api.AppApiEnvironment
import app.api.RequestHeaderInterceptor
import app.settings.UserPreferencesContract
import com.bravara.zuhauseplus.data.auth.appapi.OAuthApi
import com.bravara.zuhauseplus.data.auth.appapi.TokenResponse
import json.GSON
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class AuthClient(
    userSettingsStore: UserPreferencesContract,
    baseHttpClient: OkHttpClient,
    private val apiEnvironment: AppApiEnvironment,
    requestPreparationInterceptor: RequestHeaderInterceptor,
    apiRequestInterceptor: ApiRequestInterceptor,
) {
    /**
     * Every read and write of the session goes straight to the preferences; AuthClient keeps no
     * copy of its own.
     */
    val sessionStore = SessionStore(userSettingsStore)

    /**
     * OkHttp runs application interceptors in the order they were added, so
     * requestPreparationInterceptor sees each request before apiRequestInterceptor does.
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
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .build()
                .create(OAuthApi::class.java)
        }

    /**
     * The password grant; runs the request on the calling thread.
     */
    fun login(username: String, password: String): Response<TokenResponse> =
        api.login(apiEnvironment.clientId, apiEnvironment.clientSecret, username, password, apiEnvironment.principal)
            .execute()

    /**
     * The refresh grant with the session's refresh token; runs the request on the calling thread.
     */
    fun refresh(session: DetailedAppApiSession): Response<TokenResponse> =
        api.refresh(apiEnvironment.clientId, apiEnvironment.clientSecret, apiEnvironment.principal, session.refreshToken)
            .execute()

    fun createSession(username: String, response: TokenResponse): DetailedAppApiSession {
        // Both tokens must be present; if either is missing, this throws before any session is
        // built or saved.
        val accessToken = response.accessToken ?: throw RuntimeException("Access token is null")
        val refreshToken = response.refreshToken ?: throw RuntimeException("Refresh token is null")

        return DetailedAppApiSession(
            username = username,
            accessToken = accessToken,
            refreshToken = refreshToken
        ).also {
            // Saving happens before the session is returned, so a caller that gets the session
            // back knows it is already stored.
            saveSession(it)
        }
    }

    // Persists the session.
    fun saveSession(session: DetailedAppApiSession?) {
        // Passing null clears all three stored values, as SessionStore.writeSession does.
        sessionStore.session = session
    }
}
