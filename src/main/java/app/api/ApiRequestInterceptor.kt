/*
 * An OkHttp interceptor whose behaviour is fixed by the mode that each public constructor sets.
 * Mode 0 adds the environment's subscription key header. Mode 1 adds a bearer token from the
 * session manager and, on a 401 or 403, retries once with a refreshed token. Any other mode forces
 * a network fetch while an AtomicBoolean is true. The source field holds the object the chosen
 * branch casts to, so mode and source type must stay paired exactly as the constructors pair them.
 */
package app.api

import session.MekSessionManager
import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicBoolean
import app.logging.AppLogger
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ApiRequestInterceptor private constructor(
    private val mode: Int,
    val source: Any
) : Interceptor {

    companion object {
        /**
         * Sets a bearer authorization header on a given request.
         *
         * @param request the request to add the bearer header to
         * @param accessToken the (optional) access token to append
         *
         * @return the request with the added bearer header if the given access token isn't null
         * else the given request
         */
        private fun Request.withBearerToken(accessToken: String?): Request =
            if (accessToken != null) {
                newBuilder()
                    .header("Authorization", "Bearer " + accessToken)
                    .build()
            } else {
                this
            }
    }

    constructor(appApiEnvironment: AppApiEnvironment) : this(0, appApiEnvironment)

    constructor(authRepository: MekSessionManager) : this(1, authRepository)

    constructor() : this(2, AtomicBoolean(false))

    override fun intercept(chain: Interceptor.Chain): Response {
        return when (mode) {
            0 -> {
                val request: Request = chain.request()
                chain.proceed(
                    request = request.newBuilder()
                        .header("Ocp-Apim-Subscription-Key", (source as AppApiEnvironment).apiSubscriptionKey)
                        .build()
                )
            }
            1 -> {
                val request: Request = chain.request()
                // blockingGet blocks this OkHttp thread until the session yields a token; a null
                // token leaves the request without an Authorization header.
                val currentAccessToken = (source as MekSessionManager).fetchSession().blockingGet()

                var response = chain.proceed(request = request.withBearerToken(accessToken = currentAccessToken))
                when (response.code) {
                    HttpURLConnection.HTTP_UNAUTHORIZED,
                    HttpURLConnection.HTTP_FORBIDDEN -> {
                        val accessToken: String = try {
                            (source as MekSessionManager).refreshSession().blockingGet()
                        } catch (e: Exception) {
                            AppLogger.e("Failed to refresh tokens", e)
                            // When refreshing fails, the original 401 or 403 response is handed
                            // back still open.
                            return response
                        }
                        // The first response is closed before the chain proceeds a second time.
                        response.close()

                        // Only one retry is made, and its response is returned whatever its code.
                        response = chain.proceed(request = request.withBearerToken(accessToken = accessToken))
                    }
                }
                response
            }
            else -> {
                val request = chain.request()
                // The flag is read again on each request.
                val newRequest = if ((source as AtomicBoolean).get()) {
                    request.newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .addHeader("DISABLE_CACHING", "true")
                        .build()
                } else {
                    request
                }
                chain.proceed(newRequest)
            }
        }
    }
}
