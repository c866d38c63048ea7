package switch_

import android.app.Application
import app.api.RetrofitApiClient
import app.dalmezo.DalmeZoRepository
import app.dalmezo.DalmeZoRepositoryImpl
import app.database.AppDatabases
import app.scheduling.DefaultSchedulerProvider
import org.robolectric.RuntimeEnvironment
import start.AppStrings
import start.accessToken
import start.apiClient
import start.standInEnvironment
import start.tokenSession
import stubs.server.BackendServer
import welcome.WelcomeMonitorRepositoryImpl
import java.time.Clock

/**
 * The app's App API client, database and repositories of the supplier switch, pointed at the
 * backend stand-in and signed in as Erika Muster (whose contract 5000555566, account 800055556666, is being switched).
 */
class SwitchBackend {
    val application: Application = RuntimeEnvironment.getApplication()
    val server: BackendServer = BackendServer.start()
    val schedulers = DefaultSchedulerProvider()
    val strings = AppStrings(application)
    val api: RetrofitApiClient = client()
    val database = AppDatabases.defaultAppDatabase(application)
    val welcomeMonitor = WelcomeMonitorRepositoryImpl(database, api, schedulers, Clock.systemDefaultZone())
    val dnbRepository: DalmeZoRepository = DalmeZoRepositoryImpl(database, api, schedulers, Clock.systemDefaultZone())

    private fun client(): RetrofitApiClient {
        val environment = standInEnvironment(application, server)
        return apiClient(application, environment, tokenSession(accessToken(environment)), schedulers, strings)
    }

    fun stop() = server.stop()

    companion object {
        // The contract number the app keeps for a contract (Vertragsnummer) of account 800055556666.
        const val SWITCHED_CONTRACT = "5000555566"
    }
}
