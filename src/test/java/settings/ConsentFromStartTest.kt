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
 * Job 3 from the start: the stand-in's customer signed in through the app's own session, the
 * launcher started (its data load service run), the tracking consent layer shows over the signed-in
 * app; "accept all" stores all four consents with the accepted version and closes the layer.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConsentFromStartTest {
    private val server = BackendServer.start()

    @After
    fun stop() {
        server.stop()
        listOf("auth0.token_url", "quatato.touchpoint_uri", "quatato.host").forEach(System::clearProperty)
        RxJavaPlugins::class.java.getDeclaredMethod("unlock").apply { isAccessible = true }.invoke(null)
        RxJavaPlugins.reset()
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun theConsentLayerOverTheSignedInStartStoresAcceptAll() {
        StandInSettings.pointAppAt(server)
        val app = RuntimeEnvironment.getApplication() as ReleaseApp
        val component = app.componentManager.generatedComponent() as AppComponentImpl
        component.authRepositoryImpl.get().authenticate("erika.muster@example.org", "Sonnenblume-42").blockingAwait()

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(EntryMainActivity::class.java, launch).setup().get()
        // The start's data load runs as a service: started here as the system would.
        var preview: TrackingConsentPreviewDialogFragment? = null
        for (round in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            shadowOf(app).nextStartedService?.let { started: Intent ->
                @Suppress("UNCHECKED_CAST")
                val serviceClass = Class.forName(started.component!!.className) as Class<Service>
                Robolectric.buildService(serviceClass, started).create().startCommand(0, 1)
            }
            preview = fragments(activity.supportFragmentManager).filterIsInstance<TrackingConsentPreviewDialogFragment>().firstOrNull()
            if (preview != null && preview.isResumed) break
            Thread.sleep(100)
        }
        val settings = component.appSettings.get()
        assertNull(settings.acceptedTrackingSettingsVersion())

        preview!!.dialog!!.findViewById<android.view.View>(R.id.acceptAllTracking)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, settings.analyticsTrackingSettingEnabled())
        assertEquals(true, settings.crashlyticsTrackingSettingEnabled())
        assertEquals(true, settings.adjustTrackingSettingEnabled())
        assertEquals(true, settings.quatatoTrackingSettingEnabled())
        assertTrue(settings.acceptedTrackingSettingsVersion() != null)
        assertFalse(fragments(activity.supportFragmentManager).any { it is TrackingConsentPreviewDialogFragment })
    }
}
