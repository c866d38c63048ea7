/*
 * Asks the app's component for its notification sender and checks it against Robolectric's shadow
 * NotificationManager. A request is built with one immutable activity intent serving as both
 * content intent and the single action, shown with id 11, then read back from the shadow by that
 * id. The first test also expects the registered system channels to match the NotificationChannel2
 * ids exactly before anything is posted, and cancel(11) to leave no active notification. The
 * second turns notifications off and expects show to return false and post nothing.
 */
package reminders

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.injection.AppComponentImpl
import app.notification3.LocalNotificationAction
import app.notification3.LocalNotificationContent
import app.notification3.LocalNotificationRequest
import app.notification3.NotificationChannel2
import app.notify.NotificationPriority
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's notification sender (NotificationHelper, as the app component builds it): the
 * channels it registers and the notification it posts for a request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class NotificationHelperTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The cast holds only while ComponentApp's generated component is AppComponentImpl; the sender
     * is taken once per test instance from its sessionManager provider.
     */
    private val sender = ((app as ComponentApp).generatedComponent() as AppComponentImpl).sessionManager.get()
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun request(): LocalNotificationRequest {
        val open = PendingIntent.getActivity(app, 0, Intent(Intent.ACTION_VIEW), PendingIntent.FLAG_IMMUTABLE)
        return LocalNotificationRequest(
            11,
            LocalNotificationContent("Titel", "Text", bigText = "Langer Text"),
            NotificationChannel2.METER_READING_REMINDER_REGULAR,
            NotificationPriority.MAX,
            open,
            listOf(LocalNotificationAction(open, "Morgen"))
        )
    }

    @Test
    fun postsTheRequestOnItsChannelWithItsTextsAndActions() {
        assertEquals(NotificationChannel2.values().map { it.id }.toSet(),
            notifications.notificationChannels.map { it.id }.toSet())

        assertTrue(sender.show(request()))

        val posted = shadowOf(notifications).getNotification(11)
        // The channel id is checked as a literal, so renaming the id of
        // METER_READING_REMINDER_REGULAR fails here even though the set comparison above still
        // passes.
        assertEquals("002000_meter_reading_reminder_regular", posted.channelId)
        assertEquals("Titel", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Text", posted.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("Langer Text", posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertEquals(listOf("Morgen"), posted.actions.map { it.title.toString() })
        // Auto-cancel is a flag bit, so it is tested with a mask rather than by equality.
        assertTrue(posted.flags and Notification.FLAG_AUTO_CANCEL != 0)

        sender.cancel(11)
        assertEquals(0, notifications.activeNotifications.size)
    }

    @Test
    fun withNotificationsOffNothingIsPosted() {
        shadowOf(notifications).setNotificationsEnabled(false)

        assertFalse(sender.show(request()))
        assertEquals(0, notifications.activeNotifications.size)
    }
}
