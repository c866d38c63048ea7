package frame

import android.view.KeyEvent
import de.zalnolor.incontrol.application.announcement.AnnouncementFragment
import de.zalnolor.incontrol.application.costconsumption.CostConsumptionFragment
import de.zalnolor.incontrol.application.entry.main.EntryMainActivityViewModel
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerFragment
import app.announcement.AnnouncementScreen
import app.meterreading3.ShowToastEvent
import android.widget.Toast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import start.AppStart

/**
 * From the start: the announcement the app shows over the dashboard is a screen key;
 * back (through AndroidX's dispatcher) pops it; back with the menu open closes the menu; back (the
 * key) on the dashboard leaves the app, as the entry view model decides with no screen before it.
 * A toast that a shown screen's view model sends is shown.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BackFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun backPopsTheShownScreenThenClosesTheMenuThenLeavesTheApp() {
        start.start(closeNotices = false)
        val activity = start.activity
        val backstack = (activity.viewModel as EntryMainActivityViewModel).backstack
        assertTrue(backstack.top<Any>() is AnnouncementScreen)
        assertNotNull(start.fragment<AnnouncementFragment>())

        activity.onBackPressedDispatcher.onBackPressed()
        start.settle(4)
        assertEquals(1, backstack.history.size)
        assertNull(start.fragment<AnnouncementFragment>())
        assertNotNull(start.fragment<CostConsumptionFragment>())
        assertFalse(activity.isFinishing)

        val drawer = start.fragment<PersonalDrawerFragment>()!!
        start.tap(AppStart.viewOf<android.widget.ImageButton>(drawer.requireView()))
        start.settle(2)
        drawer.onDrawerOpened(drawer.requireView())
        activity.onBackPressedDispatcher.onBackPressed()
        start.settle(2)
        assertFalse(drawer.model.navigateUpPending.value)
        assertFalse(activity.isFinishing)

        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        start.settle(2)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun toastFromTheShownScreensViewModelIsShown() {
        start.start()
        start.fragment<PersonalDrawerFragment>()!!.viewModel.postEvent(ShowToastEvent("Gespeichert", Toast.LENGTH_SHORT))
        start.settle(2)
        assertEquals("Gespeichert", ShadowToast.getTextOfLatestToast())
    }
}
