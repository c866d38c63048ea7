package entry

import app.consent.ConsentResolver.ConsentResult
import de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.preview.TrackingConsentPreviewDialogFragment
import de.zalnolor.zuhauseplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import tracking.TrackingSettings

/**
 * Tracking consent on the first start (job 3): over the welcome screen the GDPR layer asks; the
 * choice is stored, and consent is then up to date.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConsentFromStartTest {
    private val app = FromStart()

    @After
    fun stop() = app.stop()

    @Test
    fun acceptingAllOnTheLayerAllowsEveryServiceAndClosesIt() {
        val activity = app.launch()
        val preview = app.dialogs(activity).single() as TrackingConsentPreviewDialogFragment
        assertTrue(activity.getZuhausePlusTrackingSettingsUseCase.resolve() is ConsentResult.ConsentLayerRequired)

        app.tap(preview.requireView().findViewById<android.view.View>(R.id.acceptAllTracking))

        assertEquals(emptyList<Any>(), app.dialogs(activity))
        assertEquals(ConsentResult.ConsentUpToDate(TrackingSettings(true, true, true, true)), activity.getZuhausePlusTrackingSettingsUseCase.resolve())
    }
}
