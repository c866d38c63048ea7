package settings

import android.os.Looper
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerFragment
import de.zalnolor.incontrol.application.settings.SettingsFragment
import de.zalnolor.zuhauseplus.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart

/**
 * Job 1 (and the way into job 3) from the start: the stand-in's customer signed in through the app's own session, the
 * launcher started (its data load service run), the announcement over the drawer closed: the
 * drawer's settings entry shows the settings screen with the customer's entries.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theDrawersSettingsEntryShowsTheCustomersSettings() {
        start.start()
        val app = start.app
        val drawer = start.fragment<PersonalDrawerFragment>()!!
        drawer.model.selectMenuOption(personalmenu.PersonalMenuItem.SETTINGS)
        shadowOf(Looper.getMainLooper()).idle()

        val screen = drawer.childFragmentManager.findFragmentByTag("screen")
        assertTrue(screen is SettingsFragment && screen.isResumed)
        val shown = start.texts(screen!!.requireView())
        // The signed-in customer's entries (counter type, profiling) besides reload and tracking.
        listOf(R.string.settings_counter_type_title, R.string.settings_reload_data, R.string.settings_tracking_setting_title)
            .forEach { assertTrue(shown.contains(app.getString(it))) }
        assertTrue(shown.contains(app.getString(R.string.settings_profiling_text).format(app.getString(R.string.settings_profiling_off))))
    }
}
