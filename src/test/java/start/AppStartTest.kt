package start

import app.injection.AppComponentImpl
import com.bravara.zuhauseplus.app.ReleaseApp
import health.ApiHealthRepository
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import android.os.Looper
import androidx.lifecycle.Lifecycle
import de.zalnolor.incontrol.application.entry.main.EntryMainActivity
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
}
