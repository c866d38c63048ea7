package data

import android.app.Application
import app.api.AppApiEnvironment
import app.api.RetrofitApiClient
import app.preferences.SharedPreferenceStore
import session.MekSessionManager
import start.accessToken
import start.apiClient
import start.standInEnvironment
import start.tokenSession
import stubs.server.BackendServer

/** The backend stand-in with the app pointed at it by api_base_url, and App API clients signed in there. */
class SignedInBackend(private val application: Application) {

    val server: BackendServer = BackendServer.start()
    val preferences = SharedPreferenceStore(application)
    val environment: AppApiEnvironment = standInEnvironment(application, server, preferences)

    fun stop() = server.stop()

    /** A session that only hands out the access token of a password sign-in at the OAuth URL. */
    fun signedIn(username: String, password: String): MekSessionManager = tokenSession(accessToken(environment, username, password))

    fun client(session: MekSessionManager): RetrofitApiClient = apiClient(application, environment, session)
}
