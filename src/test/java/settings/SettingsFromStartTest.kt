package settings

import android.content.Intent
import android.os.Looper
import android.app.Service
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.injection.AppComponentImpl
import com.bravara.zuhauseplus.app.ReleaseApp
import de.zalnolor.incontrol.application.entry.main.EntryMainActivity
import de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.preview.TrackingConsentPreviewDialogFragment
import de.zalnolor.zuhauseplus.R
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.StandInSettings
import stubs.server.BackendServer
import java.time.Duration

/**
 * Job 1 (and the way into job 3) from the start: the stand-in's customer signed in through the app's own session, the
 * launcher started (its data load service run), the announcement over the drawer closed: the
 * drawer's settings entry shows the settings screen with the customer's entries.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsFromStartTest {
    private val server = BackendServer.start()

    /** The app's sync scheduler initializes WorkManager once per process; each start builds a new app. */
    @Before
    @After
    fun releaseWorkManager() {
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { name ->
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    @After
    fun stop() {
        server.stop()
        listOf("auth0.token_url", "quatato.touchpoint_uri", "quatato.host").forEach(System::clearProperty)
        RxJavaPlugins::class.java.getDeclaredMethod("unlock").apply { isAccessible = true }.invoke(null)
        RxJavaPlugins.reset()
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is android.widget.TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        else -> emptyList()
    }

    @Test
    fun theDrawersSettingsEntryShowsTheCustomersSettings() {
        StandInSettings.pointAppAt(server)
        val app = RuntimeEnvironment.getApplication() as ReleaseApp
        val component = app.componentManager.generatedComponent() as AppComponentImpl
        component.authRepositoryImpl.get().authenticate("erika.muster@example.org", "Sonnenblume-42").blockingAwait()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(EntryMainActivity::class.java, launch).setup().get()
        repeat(40) {
            Thread.sleep(250)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            shadowOf(app).nextStartedService?.let { Robolectric.buildService(de.zalnolor.incontrol.data.LoadAllDataService::class.java, it).create().startCommand(0, 1) }
        }
        (activity.viewModel as de.zalnolor.incontrol.application.entry.main.EntryMainActivityViewModel).close()
        shadowOf(Looper.getMainLooper()).idle()
        val drawer = activity.supportFragmentManager.fragments.filterIsInstance<de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerFragment>().single()
        drawer.model.selectMenuOption(personalmenu.PersonalMenuItem.SETTINGS)
        shadowOf(Looper.getMainLooper()).idle()

        val screen = drawer.childFragmentManager.findFragmentByTag("screen")
        assertTrue(screen is de.zalnolor.incontrol.application.settings.SettingsFragment && screen.isResumed)
        val shown = texts(screen!!.requireView())
        // The signed-in customer's entries (counter type, profiling) besides reload and tracking.
        listOf(R.string.settings_counter_type_title, R.string.settings_reload_data, R.string.settings_tracking_setting_title)
            .forEach { assertTrue(shown.contains(app.getString(it))) }
        assertTrue(shown.contains(app.getString(R.string.settings_profiling_text).format(app.getString(R.string.settings_profiling_off))))

    }
}
