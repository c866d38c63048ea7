package readings

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.databinding.CounterRecordsFragmentBinding
import app.injection.AppComponentImpl
import app.meter.MeterReading
import app.meter.items.MeterReadingAdapter
import app.meter.items.MeterReadingItem
import de.zalnolor.incontrol.application.meterreadings.list.MeterReadingsFragment
import de.zalnolor.zuhauseplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import readings.AddReadingFromStartTest.Companion.openCounterValuesByHand
import start.AppStart
import stubs.server.BackendServer
import java.time.LocalDate

/**
 * A reading added from the start while the server cannot be reached is kept on the phone; the
 * drawer shows the meter readings; the background sync (SyncOfflineMeterReadingsWorker,
 * queued by the app) uploads it once the server is back and sends the sync-finished broadcast; the
 * dashboard no longer says it is being sent and the list from the menu holds it once, as the server's.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfflineReadingFromStartTest {
    private val start = AppStart()
    private var back: BackendServer? = null

    @After
    fun stop() {
        back?.stop()
        start.stop()
    }

    @Test
    fun readingKeptOfflineIsUploadedByTheBackgroundSyncWhenTheServerIsBack() {
        start.start()
        val (add, records) = openCounterValuesByHand(start)
        val binding = DataBindingUtil.getBinding<CounterRecordsFragmentBinding>(records.requireView())!!
        records.viewModel.mellaFenTiles.single().value.set(11380)

        // The server is gone: the save keeps the reading on the phone and queues the upload.
        start.server.stop()
        start.tap(binding.saveButton)
        start.await { add.isFinishing }
        assertEquals(100, shadowOf(add).resultCode)
        val workManager = WorkManager.getInstance(start.app)
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfosForUniqueWork("SaveMeterReading").get().single().state)
        shadowOf(start.activity).receiveResult(add.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        start.settle(2)
        assertNotNull(start.fragment<MeterReadingsFragment>())

        // The server is back: the queued sync runs, uploads the reading and tells the app.
        back = start.server.startAgain()
        val queued = workManager.getWorkInfosForUniqueWork("SaveMeterReading").get().single()
        // WorkManager starts it once the phone is online (its network constraint); here its
        // processor starts the queued work as it would then.
        WorkManagerImpl.getInstance(start.app).processor.startWork(queued.id.toString())
        // The worker reloads every contract's data after the upload: it may take longer than a tap.
        val until = System.currentTimeMillis() + 45_000
        while (workManager.getWorkInfosForUniqueWork("SaveMeterReading").get().single().state != WorkInfo.State.SUCCEEDED) {
            if (System.currentTimeMillis() > until) throw AssertionError("The sync did not finish")
            Thread.sleep(100)
            start.idle()
        }
        // The sync's result reaches EventsBroadcastReceiver, which posts that the reading was sent.
        start.settle(1)
        val posted = shadowOf(start.app.getSystemService(android.app.NotificationManager::class.java)!!).getNotification(11)
        assertEquals(start.app.getString(R.string.push_notification_body_meter_reading_sync_success), shadowOf(posted).contentText)
        val component = start.app.componentManager.generatedComponent() as AppComponentImpl
        val newest = component.createMeterReadingRepository().loadContractForced("5000333344").blockingGet().first() as MeterReading
        assertEquals(LocalDate.now(), newest.date)
        assertEquals(11380, newest.meterRecords.single().counterRecords.single().value)
        // After the sync the drawer shows the dashboard again, no longer saying the reading is being
        // sent; the list from the menu holds it once, as the server's now.
        start.settle(4)
        assertFalse(start.app.getString(R.string.infofooter_warning_sync) in start.texts())
        start.openFromMenu("Zählerstände")
        val listed = start.fragment<MeterReadingsFragment>()!!
        start.await { rows(listed).any { it.date == LocalDate.now() && it.offlineState == null } }
        assertEquals(1, rows(listed).count { it.date == LocalDate.now() })
    }

    private fun rows(list: MeterReadingsFragment): List<MeterReadingItem> {
        val recycler = AppStart.viewOf<RecyclerView>(list.requireView())!!
        return (recycler.adapter as MeterReadingAdapter).items.filterIsInstance<MeterReadingItem>()
    }
}
