/*
 * Drives the whole app through AppStart and asserts on the text gathered from fragment views, not
 * on view model state. One test dismisses the unread-notifications announcement with its OK button
 * and checks that it does not come back after a menu switch. Another taps the news card to reach
 * AllNotificationsFragment, fires a notification link and closes the screen with its ImageButton.
 * The third finds the BririRo tile on the dashboard and reads the same contract's assigned
 * notifications from the repository in the app's generated component. Each test starts the app
 * first, calls settle between taps so navigation can finish, and @After stops it.
 */
package home

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.injection.AppComponentImpl
import de.zalnolor.incontrol.application.allnotifications.AllNotificationsFragment
import de.zalnolor.incontrol.application.announcement.AnnouncementFragment
import de.zalnolor.incontrol.application.costconsumption.CostConsumptionFragment
import de.zalnolor.incontrol.application.costconsumption.bririro.BririRo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart

/**
 * Notifications from the start: the announcement of the unread notifications
 * over the dashboard, the news card that opens all notifications, and the contract's assigned
 * notifications, fetched into Room and shown in the dashboard's tiles.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1600dp")
class NotificationsFromStartTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own AppStart.
     */
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    /**
     * Climbs from the view through its parents until it finds one with click listeners, or a view
     * whose parent is not a View. A tap on a text inside a card therefore reaches the card's
     * listener. If nothing on the way takes clicks, the topmost view is returned.
     */
    private fun clickable(view: View): View =
        if (view.hasOnClickListeners() || view.parent !is View) view else clickable(view.parent as View)

    @Test
    fun theAnnouncementShowsTheUnreadNotificationsOnceAndItsButtonClosesIt() {
        // Only this test passes closeNotices = false. The other tests start with the default.
        start.start(closeNotices = false)
        val announcement = start.texts(start.fragment<AnnouncementFragment>()!!.requireView())
        assertTrue(announcement.toString(), announcement.containsAll(listOf("Neu für Sie", "Abrechnung Gas", "Zählerstand melden")))
        // The announcement leaves out this notification, although the all-notifications screen in
        // the next test lists it first.
        assertTrue(announcement.toString(), "Preissenkung Strom" !in announcement)

        start.tap(start.withText(start.fragment<AnnouncementFragment>()!!.requireView(), "OK"))
        start.settle(4)
        assertTrue(start.fragments().none { it is AnnouncementFragment })
        // Switching to another menu section after dismissal must not bring the announcement back,
        // which is the "once" in the test name.
        start.openFromMenu("Kosten & Verbrauch")
        assertTrue(start.fragments().none { it is AnnouncementFragment })
    }

    @Test
    fun theNewsCardOpensAllNotificationsByGroup() {
        start.start()
        // The "Neuigkeiten" text sits inside the card, so clickable climbs to the view that owns
        // the tap listener.
        start.tap(clickable(start.withText(start.fragment<CostConsumptionFragment>()!!.requireView(), "Neuigkeiten")))
        start.settle(6)

        val all = start.texts(start.fragment<AllNotificationsFragment>()!!.requireView())
        // Empty texts are dropped. The first four must then be, in order, the header, its
        // subtitle, the first group's name and that group's first notification.
        assertEquals(
            listOf("Mitteilungen", "Hier finden Sie alle Mitteilungen zu Ihren Verträgen.", "Verträge", "Preissenkung Strom"),
            all.filter { it.isNotEmpty() }.take(4)
        )
        assertTrue(all.toString(), all.containsAll(listOf("Zu den Preisen", "Abrechnung Gas", "Service", "Zählerstand melden")))

        // The notification's link opens in the browser.
        val link = start.withText(start.fragment<AllNotificationsFragment>()!!.requireView(), "Zu den Preisen") as TextView
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        start.idle()
        // nextStartedActivity removes the intent from the shadow's queue, so it can be read only
        // once.
        val opened = shadowOf(start.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://kundenportal.example.org/preise", opened.action to opened.dataString)

        // The ImageButton that viewOf finds in this fragment closes the screen. After that the
        // dashboard fragment has to be resumed again.
        start.tap(AppStart.viewOf<android.widget.ImageButton>(start.fragment<AllNotificationsFragment>()!!.requireView()))
        start.settle(2)
        assertTrue(start.fragments().none { it is AllNotificationsFragment })
        assertTrue(start.fragment<CostConsumptionFragment>()!!.isResumed)
    }

    @Test
    fun theContractsAssignedNotificationsAreKeptAndShownInItsTiles() {
        start.start()
        // single throws if the tile container holds no BririRo child or more than one.
        val forecast = start.fragment<CostConsumptionFragment>()!!.binding.tileContainer.let { tiles ->
            (0 until tiles.childCount).map { tiles.getChildAt(it) }.single { it is BririRo }
        }
        assertTrue(start.texts(forecast).toString(), start.texts(forecast).containsAll(listOf("Heizperiode",
            "Im Winter steigt Ihr Gasverbrauch – die Prognose berücksichtigt das.")))

        // The cast to AppComponentImpl gives the test access to the same repository instance the
        // app used to fill the tile.
        val component = start.app.componentManager.generatedComponent() as AppComponentImpl
        // blockingFirst waits for the first emission only, which is the notifications already
        // stored for this contract number.
        val kept = component.notificationRepository.get().getAssignedNotifications("5000333344").blockingFirst()
        assertEquals(listOf("Heizperiode"), kept.map { it.title })
    }
}
