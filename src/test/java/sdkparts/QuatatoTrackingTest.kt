package sdkparts

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.interaction.AppComponent
import app.quatato.TrackingPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 1: the tracking controller configures and starts the SDK from QuatatoConfigModule's config;
 * the screens' interaction regions and the app's touchpoints are then sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuatatoTrackingTest {

    class HomeFragment : Fragment(android.R.layout.simple_list_item_1)

    class HomeActivity : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val container = FrameLayout(this).apply { id = android.R.id.custom }
            setContentView(container)
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction().add(android.R.id.custom, HomeFragment()).commitNow()
            }
        }
    }

    @Test
    fun sdkStartsAndTracksScreenRegionsAndTouchpoints() {
        val quatato = QuatatoSdk(RuntimeEnvironment.getApplication(), quatatoConsent = true)
        val runtime = AppComponent.getInstance().getRuntime()
        assertTrue(AppComponent.getInstance().initialized && runtime.started)

        Robolectric.buildActivity(HomeActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("/HomeActivity", "/HomeActivity/HomeFragment"), quatato.sdk.registry.interactionIds)

        quatato.controller.sendQuatatoEvent(TrackingPoint.METER_READINGS)
        val sent = quatato.sent
        assertTrue(sent.toString(), sent.contains("interaction android://zuhauseplus/HomeActivity"))
        assertTrue(sent.toString(), sent.contains("interaction android://zuhauseplus/HomeActivity/HomeFragment"))
        assertTrue(sent.toString(), sent.contains("interaction android://zuhauseplus/MeterReadings"))
    }
}
