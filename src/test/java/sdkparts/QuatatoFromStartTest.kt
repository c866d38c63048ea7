package sdkparts

import android.view.View
import app.interaction.AppComponent
import com.quatato.connectivity.UnreachableServiceApi
import com.quatato.j_2
import de.zalnolor.zuhauseplus.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart

/**
 * From the start, the stand-in's customer signed in: the app's tracking controller has
 * configured and started the Quatato SDK (QuatatoConfigModule's config, the touchpoint settings of
 * the start); the shown screens are registered as interaction regions, and the meter readings
 * opened from the menu send their touchpoint and region.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class QuatatoFromStartTest {
    private val app = AppStart()

    @After
    fun stop() = app.stop()

    @Test
    fun theSdkStartsWithTheAppAndTracksTheScreensRegionsAndTouchpoints() {
        QuatatoSdk.reset()
        app.start()
        app.tap(app.dialogs().single().requireView().findViewById<View>(R.id.acceptAllTracking))
        val sdk = AppComponent.getInstance()
        assertTrue(sdk.initialized && sdk.getRuntime().started)
        val regions = j_2.t!!.registry.interactionIds
        assertTrue(regions.toString(), regions.containsAll(listOf("/EntryMainActivity", "/PersonalDrawerFragment", "/CostConsumptionFragment")))

        app.openFromMenu("Zählerstände")
        assertTrue(j_2.t!!.registry.interactionIds.contains("/MeterReadingsFragment"))
        val sent = (sdk.getRuntime().runtimeApi as UnreachableServiceApi).calls.toList()
        assertTrue(sent.toString(), sent.containsAll(listOf("interaction android://zuhauseplus/MeterReadings",
            "interaction android://zuhauseplus/MeterReadingsFragment")))
    }
}
