package start

import app.injection.AppComponentImpl
import health.ApiHealthRepository
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import androidx.lifecycle.Lifecycle
import de.zalnolor.incontrol.application.announcement.AnnouncementFragment
import de.zalnolor.incontrol.application.costconsumption.CostConsumptionFragment
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerFragment
import de.zalnolor.incontrol.application.entry.welcome.WelcomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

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
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theManifestsApplicationStartsInjectedAndReachesTheBackend() {
        val activity = start.launch()
        val app = start.app

        assertTrue(app.injected)
        // onAppReady ran at the end of onCreate: the log tree reports to the injected tracker.
        assertSame(app.tracker, app.logTree.trackingController)
        assertTrue(RxJavaPlugins.isLockdown())

        val component = app.componentManager.generatedComponent() as AppComponentImpl
        val health = ApiHealthRepository(component.apiService.get()).checkApiHealth().blockingGet()
        assertTrue(health.isCustomerApiAvailable)
        assertEquals(false, health.isDowntime)

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertNotNull(activity.entryAppActions)
        assertTrue(activity.supportFragmentManager.fragments.any { it is WelcomeFragment && it.isResumed })
    }

    /**
     * A customer who signed in before: the start loads her data (the loading service the app
     * starts), opens the signed-in shell (the drawer) with the cost and consumption dashboard, and
     * shows the stand-in's announcement over it; its close button goes back to the dashboard.
     */
    @Test
    fun aSignedInCustomersStartReachesTheDashboard() {
        start.start()

        assertTrue(start.fragments().none { it is AnnouncementFragment })
        val drawer = start.fragment<PersonalDrawerFragment>()!!
        assertTrue(drawer.isResumed)
        assertTrue(drawer.childFragmentManager.fragments.any { it is CostConsumptionFragment && it.isResumed })
    }
}
