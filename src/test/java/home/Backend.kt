package home

import android.app.Application
import app.api.AppApiEnvironment
import app.api.RetrofitApiClient
import start.AppStart
import start.AppStrings
import start.accessToken
import start.apiClient
import start.standInEnvironment
import start.tokenSession
import stubs.server.BackendServer

/**
 * The backend stand-in with the app pointed at it (api_base_url), and the App API client of a
 * signed-in customer.
 */
class Backend(private val application: Application) {
    val server: BackendServer = BackendServer.start()
    val environment: AppApiEnvironment = standInEnvironment(application, server)

    val strings = AppStrings(application)

    /** The client of a password sign-in; its session only hands out the access token. */
    fun client(username: String = AppStart.CUSTOMER, password: String = AppStart.PASSWORD): RetrofitApiClient =
        apiClient(application, environment, tokenSession(accessToken(environment, username, password)), strings = strings)

    fun stop() = server.stop()
}
