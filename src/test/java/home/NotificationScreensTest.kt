/*
 * Checks that selecting a notification row whose link no installed app can open makes
 * AllNotificationsViewModel post a state message, and does not start an activity. Property
 * initializers run in declaration order: a CurrentActivityHolder is registered for the
 * application's lifecycle callbacks, an Activity is built, and a DeepLinkResolver over an
 * ExternalAppLauncher is created from that holder. ScreenEvents then initializes the view model
 * with the notification container and collects what it posts. The main looper has to be idled
 * after the selection, because the event reaches the list only once posted work has run.
 */
package home

import android.app.Activity
import android.app.Application
import android.content.Intent
import allnotifications.AllNotificationsArguments
import allnotifications.AllNotificationsEvent
import app.announcement.AnnouncementArguments
import app.announcement.AnnouncementEvent
import app.context.CurrentActivityHolder
import app.launcher.ExternalAppLauncher
import app.mapping.DeepLinkResolver
import app.meterreading3.StateMessageEvent
import app.scheduling.DefaultSchedulerProvider
import de.zalnolor.incontrol.application.allnotifications.AllNotificationsViewModel
import de.zalnolor.incontrol.application.announcement.AnnouncementViewModel
import de.zalnolor.zuhauseplus.R
import linkable.NotificationRowViewModel
import notification.dto.AllRemoteNotificationContainerDto
import notification.dto.AllRemoteNotificationDto
import notification.dto.AllRemoteNotificationGroupDto
import notification.dto.RemoteNotificationContainerDto
import notification.dto.RemoteNotificationDto
import notification.group.NotificationGroupCardViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppStrings
import ui.cards.AnnouncementRowViewModel
import java.time.Clock

/**
 * Notifications: the all-notifications list and the announcement, whose links
 * open in the browser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationScreensTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private val strings = AppStrings(application)
    /**
     * The holder is registered before the next line builds and sets up the Activity, so its
     * lifecycle callbacks fire for that activity's creation and resume.
     */
    private val activities = CurrentActivityHolder().also { application.registerActivityLifecycleCallbacks(it) }
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val links = DeepLinkResolver(ExternalAppLauncher(Clock.systemUTC(), activities))

    /**
     * The rows cover a link with a URL, a row whose label and link are null, and a row whose link
     * is a single space. The test below selects a row built on its own, not one from this
     * container.
     */
    private val all = AllRemoteNotificationContainerDto(
        "Mitteilungen", "Hier finden Sie alle Mitteilungen zu Ihren Verträgen.",
        listOf(
            AllRemoteNotificationGroupDto("Verträge", listOf(
                AllRemoteNotificationDto("Preissenkung Strom", "Sie zahlen weniger.", "Zu den Preisen", "https://kundenportal.example.org/preise"),
                AllRemoteNotificationDto("Abrechnung Gas", "Ihre Gasabrechnung steht bereit.", null, null),
            )),
            AllRemoteNotificationGroupDto("Service", listOf(
                AllRemoteNotificationDto("Zählerstand melden", "Bitte melden.", "Jetzt melden", " "),
            )),
        )
    )

    @Test
    fun aLinkNoAppCanOpenTellsTheUser() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException from startActivity
        // for any intent that no registered activity resolves. That is how the test makes sure no
        // app can open the link.
        shadowOf(application).checkActivities(true)
        val viewModel = AllNotificationsViewModel(DefaultSchedulerProvider(), links, strings)
        val screen = ScreenEvents<AllNotificationsEvent>()
        // attach initializes the view model with the container and idles the main looper, so
        // events from initialization are already in the lists.
        screen.attach(viewModel, AllNotificationsArguments(all))

        // The row's title differs from the container's title for this link. Only the URL given
        // here decides which link is opened.
        viewModel.onRowSelected(NotificationRowViewModel("Preise", null, "Zu den Preisen", "https://kundenportal.example.org/preise"))
        // The launcher's outcome reaches screen.events only after the main looper runs the posted
        // work.
        screen.idle()
        // single() fails unless exactly one event arrived. The cast fails unless that event is a
        // StateMessageEvent carrying the no-suitable-app string.
        assertEquals(
            application.getString(R.string.uri_laucher_no_suitable_app),
            (screen.events.single() as StateMessageEvent).message
        )
    }
}
