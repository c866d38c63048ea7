/*
 * Sends the app's own sync-finished, welcome-state and reminder broadcasts inside ComponentApp,
 * whose component injects the receivers declared in the manifest. It then checks the notifications
 * and alarms they lead to. Each test starts its own backend server and points the app at it.
 * WorkManager's process-wide instances are cleared before and after each test, so every new
 * application can initialize it again. Broadcasts are delivered by idling the main looper. Results
 * are read from the shadow NotificationManager and AlarmManager.
 */
package reminders

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.bravara.zuhauseplus.data.appapi.event.ApiEventSaveMeterReading
import com.bravara.zuhauseplus.data.appapi.model.meterreading.ApiResponseSaveMeterReading
import de.zalnolor.incontrol.application.entry.main.EntryMainActivity
import de.zalnolor.zuhauseplus.R
import android.app.AlarmManager
import app.contract3.ContractType
import app.contract3.DalmeZoState
import app.contract3.MonitorStatus
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.junit.After
import org.junit.Before
import start.StandInSettings
import stubs.server.BackendServer

/**
 * A finished sync, broadcast as the sync workers and services do, reaches EventsBroadcastReceiver
 * through its manifest entry; the receiver is injected from the app component and posts the
 * result as a local notification that opens the launcher.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EventsBroadcastReceiverTest {

    private lateinit var server: BackendServer
    private lateinit var app: android.app.Application
    private lateinit var notifications: NotificationManager

    @Before
    fun pointAppAtStandIn() {
        // This clearing comes first, before anything in the new application can initialize
        // WorkManager.
        forgetWorkManager()
        server = BackendServer.start()
        // The app is pointed at the server before the application is fetched below; with lazy
        // loading, that fetch is what creates it.
        StandInSettings.pointAppAt(server)
        app = RuntimeEnvironment.getApplication()
        notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @After
    fun stopServer() {
        server.stop()
        // Clearing again after the test keeps this test's instance from reaching the next
        // application.
        forgetWorkManager()
    }

    /** The sync scheduler initializes WorkManager once per process, but each test builds a new app. */
    private fun forgetWorkManager() {
        // Both static fields are set to null by reflection; if a name does not match the library's
        // field, getDeclaredField throws NoSuchFieldException.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    private fun syncFinished(event: ApiEventSaveMeterReading?) {
        // Setting the package makes the broadcast explicit, so the manifest-declared receiver gets
        // it.
        val intent = Intent(app.getString(R.string.event_sync_finished)).setPackage(app.packageName)
        // A null event sends the broadcast with no data extra at all.
        if (event != null) {
            intent.putExtra(app.getString(R.string.event_sync_finished_data), event)
        }
        app.sendBroadcast(intent)
        // Idling the main looper delivers the broadcast and runs the receiver before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * single() fails on zero notifications as well as on more than one.
     */
    private fun posted() = shadowOf(notifications.activeNotifications.single().notification)

    @Test
    fun aRefusedMeterReadingBecomesTheSyncErrorNotificationForItsContract() {
        val event = ApiEventSaveMeterReading(contractNumber = "4711")
        // Setting an API error on the save event is what marks the reading as refused.
        event.apiError = ApiResponseSaveMeterReading()

        syncFinished(event)

        assertEquals(app.getString(R.string.push_notification_title_meter_reading_sync_error), posted().contentTitle)
        assertEquals(app.getString(R.string.push_notification_body_meter_reading_sync_error), posted().contentText)
        // The notification's content PendingIntent keeps the intent it will fire, so its target,
        // action and contract extra can be checked.
        val tap = shadowOf(notifications.activeNotifications.single().notification.contentIntent).savedIntent
        assertEquals(EntryMainActivity::class.java.name, tap.component!!.className)
        assertEquals("check_meterreading", tap.action)
        assertEquals("4711", tap.getStringExtra("contract_number"))
    }

    @Test
    fun aSaveEventWithoutErrorShowsNothing() {
        // Without an API error the same event posts nothing.
        syncFinished(ApiEventSaveMeterReading(contractNumber = "4711"))

        assertEquals(0, notifications.activeNotifications.size)
    }

    /**
     * Only the process state and the order id vary; the due date lies three days after now so that
     * it stays in the future.
     */
    private fun welcomeState(processState: String, orderId: String = "WA-9") = DalmeZoState(
        processState, "5000555566", ContractType.ELECTRICITY, MonitorStatus.STATUS_OK, "Titel", "Status", "Beschreibung",
        null, null, LocalDateTime.now().plusDays(3), 80.0, null, null, null, null, orderId, false, false, false,
        "Strom Klassik", null, "1EMH00", null, null, "K-1", "12345678901", false
    )

    /**
     * Returns the AlarmManager so the caller can inspect what the receiver scheduled.
     */
    private fun welcomeStateSynced(state: DalmeZoState, previous: DalmeZoState?): AlarmManager {
        val intent = Intent(app.getString(R.string.event_welcome_state_sync_finished)).setPackage(app.packageName)
            .putExtra(app.getString(R.string.event_welcome_state_sync_finished_data), state)
        // The previous state is optional; without it, the broadcast carries only the new state.
        if (previous != null) {
            intent.putExtra(app.getString(R.string.event_welcome_state_sync_finished_data_prev), previous)
        }
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
        return app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    @Test
    fun aChangedWelcomeStateOfTheSameOrderSchedulesTheWelcomeReminder() {
        // Worked case: the same order moves from CONTRACT_CONFIRMED to METER_READING, so one alarm
        // is scheduled.
        val alarms = welcomeStateSynced(welcomeState("METER_READING"), welcomeState("CONTRACT_CONFIRMED"))

        // The !! fails the test if no alarm was scheduled.
        val alarm = shadowOf(alarms).peekNextScheduledAlarm()!!
        // The alarm wakes the device at a wall-clock time and fires WelcomeNotificationManager.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(de.zalnolor.incontrol.application.dalmezo.WelcomeNotificationManager::class.java.name,
            shadowOf(alarm.operation).savedIntent.component!!.className)
    }

    @Test
    fun anUnchangedWelcomeStateOrAnotherOrderSchedulesNothing() {
        // The same state before and after schedules nothing.
        val unchanged = welcomeStateSynced(welcomeState("METER_READING"), welcomeState("METER_READING"))
        assertNull(shadowOf(unchanged).peekNextScheduledAlarm())

        // The states differ here, but the previous state belongs to order WA-10 rather than WA-9,
        // so nothing is scheduled.
        val otherOrder = welcomeStateSynced(welcomeState("METER_READING"), welcomeState("CONTRACT_CONFIRMED", "WA-10"))
        assertNull(shadowOf(otherOrder).peekNextScheduledAlarm())
    }

    /** The monthly reminder's alarm reaches its receiver (manifest, injected); a contract the customer no longer has gets nothing. */
    @Test
    fun aReminderAlarmForAnUnknownContractPostsNothing() {
        // The reminder's PendingIntent is sent directly instead of waiting for the alarm; contract
        // 4711 does not belong to the signed-in customer, so the receiver posts nothing.
        de.zalnolor.incontrol.application.reminder.ReminderNotificationManagerImpl.createReminderIntent(app, "4711").send()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, notifications.activeNotifications.size)
    }
}
