package readings

import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.injection.AppComponentImpl
import de.zalnolor.featuresyncofflinemeterreading.SyncOfflineMeterReadingsWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import reminders.ComponentApp

/**
 * The app component's one sync scheduler (what the add-reading screen calls when a reading was kept
 * offline): it sets WorkManager up once and queues the offline readings' upload as unique work.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class OfflineSyncSchedulerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as ComponentApp).generatedComponent() as AppComponentImpl

    @Test
    fun offlineReadingsUploadIsQueuedOnceForTheOfflineSyncWorker() {
        val scheduler = component.scopeProvider.get()
        assertSame(scheduler, component.contractSettings.get())

        scheduler.scheduleOfflineReadingsSync()
        scheduler.scheduleOfflineReadingsSync()

        // A second request replaces the first one, so one upload waits for the network.
        val queued = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SaveMeterReading").get()
            .filter { it.state == WorkInfo.State.ENQUEUED }
        assertEquals(1, queued.size)
        assertTrue(queued.single().tags.contains(SyncOfflineMeterReadingsWorker::class.java.name))
    }
}
