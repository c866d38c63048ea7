package start

import app.injection.AppComponentImpl
import com.bravara.zuhauseplus.app.ReleaseApp
import health.ApiHealthRepository
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import androidx.lifecycle.Lifecycle
import de.zalnolor.incontrol.application.announcement.AnnouncementFragment
import de.zalnolor.incontrol.application.costconsumption.CostConsumptionFragment
import de.zalnolor.incontrol.application.entry.main.EntryMainActivity
import de.zalnolor.incontrol.application.entry.main.EntryMainActivityViewModel
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerFragment
import de.zalnolor.incontrol.data.LoadAllDataService
import java.time.Duration
import de.zalnolor.incontrol.application.entry.welcome.WelcomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.BackendServer

/**
 * The app's start as ./start runs it: the backend stand-in started, the app pointed at it, the
 * manifest's application created by Robolectric (its component built, the application injected and
 * ready, the app's own API client reaching the stand-in with the health check that the splash
 * screen asks first), then the manifest's launcher activity launched as a phone's launcher would:
 * injected through Hilt's managers and the hand-written components, resumed, and, with no one
 * signed in yet, past the splash screen on the welcome screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {
    private val server = BackendServer.start()

    /** The app locks RxJavaPlugins at its start; the next app started in this JVM needs them open. */
    @After
    fun stop() {
        server.stop()
        listOf("auth0.token_url", "quatato.touchpoint_uri", "quatato.host").forEach(System::clearProperty)
        RxJavaPlugins::class.java.getDeclaredMethod("unlock").apply { isAccessible = true }.invoke(null)
        RxJavaPlugins.reset()
        // The signed-in start initializes WorkManager (the readings' sync), which a process does once.
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theManifestsApplicationStartsInjectedAndReachesTheBackend() {
        StandInSettings.pointAppAt(server)
        val app = RuntimeEnvironment.getApplication() as ReleaseApp

        assertTrue(app.injected)
        // onAppReady ran at the end of onCreate: the log tree reports to the injected tracker.
        assertSame(app.tracker, app.logTree.trackingController)
        assertTrue(RxJavaPlugins.isLockdown())

        val component = app.componentManager.generatedComponent() as AppComponentImpl
        val health = ApiHealthRepository(component.apiService.get()).checkApiHealth().blockingGet()
        assertTrue(health.isCustomerApiAvailable)
        assertEquals(false, health.isDowntime)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(EntryMainActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertNotNull(activity.entryAppActions)
        assertTrue(activity.supportFragmentManager.fragments.any { it is WelcomeFragment && it.isResumed })
    }

    /**
     * A customer who signed in before: the start loads her data (the loading service the app
     * starts), opens the signed-in shell (the drawer) with the cost and consumption dashboard, and
     * shows the stand-in's announcement over it; closing that goes back to the dashboard.
     */
    @Test
    fun aSignedInCustomersStartReachesTheDashboard() {
        StandInSettings.pointAppAt(server)
        val app = RuntimeEnvironment.getApplication() as ReleaseApp
        val component = app.componentManager.generatedComponent() as AppComponentImpl
        component.authRepositoryImpl.get().authenticate("erika.muster@example.org", "Sonnenblume-42").blockingAwait()

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(EntryMainActivity::class.java, launch).setup().get()
        repeat(40) {
            Thread.sleep(250)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            shadowOf(app).nextStartedService?.let { Robolectric.buildService(LoadAllDataService::class.java, it).create().startCommand(0, 1) }
        }
        assertTrue(activity.supportFragmentManager.fragments.any { it is AnnouncementFragment && it.isResumed })

        (activity.viewModel as EntryMainActivityViewModel).close()
        shadowOf(Looper.getMainLooper()).idle()
        val drawer = activity.supportFragmentManager.fragments.filterIsInstance<PersonalDrawerFragment>().single()
        assertTrue(drawer.isResumed)
        assertTrue(drawer.childFragmentManager.fragments.any { it is CostConsumptionFragment && it.isResumed })
    }
}
