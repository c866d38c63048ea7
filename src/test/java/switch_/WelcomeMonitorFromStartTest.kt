package switch_

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import de.zalnolor.incontrol.application.dalmezo.DalmeZoFragment
import de.zalnolor.incontrol.application.dalmezo.WelcomeNotificationManager
import de.zalnolor.incontrol.application.galvitra.GalviTraFragment
import de.zalnolor.incontrol.commonui.views.contractpickerbutton.GalviTraButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart
import java.util.concurrent.Executors

/**
 * The welcome monitor from the start: the app polls the switch states of the stand-in's customer in
 * the background and reminds her of them; picked in the contract picker, a contract being switched
 * shows its monitor.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WelcomeMonitorFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun thePolledSwitchStateRemindsAndTheSwitchingContractShowsItsMonitor() {
        start.start()

        // The first poll finds states the phone has not seen yet: it sets the reminder, whose alarm posts the notification.
        runWelcomeStatePoll(start)
        val alarms = shadowOf(start.app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.component?.className == WelcomeNotificationManager::class.java.name }
        alarms.first().operation!!.send()
        start.idle()
        val notification = shadowOf(start.app.getSystemService(NotificationManager::class.java)).getNotification(446)
        assertEquals("Angaben fehlen", shadowOf(notification).contentTitle)
        // Snoozed for an hour from the notification: it goes.
        notification.actions[0].actionIntent.send()
        start.idle()
        assertNull(shadowOf(start.app.getSystemService(NotificationManager::class.java)).getNotification(446))

        pickContract(start, "5000555566")
        val monitor = start.fragment<DalmeZoFragment>()!!.requireView()
        assertTrue(start.texts(monitor).containsAll(listOf("45 €", "Tage bis Lieferbeginn", "Ihr Wechsel läuft", "Zum Wechselstatus")))
    }

    companion object {
        /** Taps the contract picker on the dashboard, scrolls its list to the contract and taps it. */
        internal fun pickContract(start: AppStart, number: String) {
            start.tap(AppStart.viewOf<GalviTraButton>(start.activity.window.decorView)!!.getChildAt(0))
            start.settle(2)
            val sheet = start.fragment<GalviTraFragment>()!!.dialog!!.window!!.decorView
            val list = AppStart.viewOf<RecyclerView>(sheet)!!
            while (start.find(sheet) { it is TextView && it.text.toString() == "Vertragsnummer $number" } == null) {
                list.scrollBy(0, list.height / 2)
                start.idle()
            }
            val row = start.withText(sheet, "Vertragsnummer $number")
            start.tap(generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() })
            start.settle(6)
        }

        /** Runs the welcome-state work the app enqueued, as WorkManager would when it is due, through the app's worker factory. */
        internal fun runWelcomeStatePoll(start: AppStart) {
            val workManager = WorkManagerImpl.getInstance(start.app)
            val work = workManager.getWorkInfosForUniqueWork("SyncWelcomeState").get().single { !it.state.isFinished }
            val executor = Executors.newSingleThreadExecutor()
            val spec = executor.submit<androidx.work.impl.model.WorkSpec> { workManager.workDatabase.workSpecDao().getWorkSpec(work.id.toString()) }.get()
            val parameters = WorkerParameters(work.id, spec.input, work.tags, WorkerParameters.RuntimeExtras(), 0, executor,
                WorkManagerTaskExecutor(executor), workManager.configuration.workerFactory,
                { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() })
            val worker = workManager.configuration.workerFactory
                .createWorkerWithDefaultFallback(start.app as Context, spec.workerClassName, parameters) as Worker
            // On its own thread, as WorkManager runs it, while the main thread takes the states it broadcasts.
            val run = executor.submit<ListenableWorker.Result> { worker.doWork() }
            repeat(12) {
                // Robolectric finishes an ordered broadcast that the activity's receiver (CommonActivity) aborts a second time.
                try {
                    start.settle(1)
                } catch (twice: IllegalStateException) {
                    if (twice.message != "Broadcast already finished") throw twice
                }
            }
            // It keeps polling: each run asks to run again.
            assertEquals(ListenableWorker.Result.retry(), run.get())
        }
    }
}
