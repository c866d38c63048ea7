package readings

import android.content.Intent
import app.injection.AppComponentImpl
import de.zalnolor.featuredatarepository.SyncCurrentDataService
import de.zalnolor.zuhauseplus.R
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart
import java.time.Instant

/**
 * SyncCurrentDataService, once started as Android starts a service (nothing in the app starts it
 * yet), refreshes the signed-in customer's active contract, stores the sync time and sends the
 * sync-finished broadcast without an error.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SyncCurrentDataServiceTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun startedServiceRefreshesTheActiveContractAndBroadcastsTheSyncFinished() {
        start.start()
        val settings = (start.app.componentManager.generatedComponent() as AppComponentImpl).userSettingsStore.get()
        val before = Instant.now()
        shadowOf(start.app).clearBroadcastIntents()

        start.app.startService(Intent(start.app, SyncCurrentDataService::class.java))
        start.settle(2)

        start.await { settings.syncDate?.isBefore(before) == false }
        val finished = start.app.getString(R.string.event_sync_finished)
        start.await { shadowOf(start.app).broadcastIntents.any { it.action == finished } }
        val sent = shadowOf(start.app).broadcastIntents.single { it.action == finished }
        assertNull(sent.getSerializableExtra(start.app.getString(R.string.event_sync_finished_data)))
    }
}
