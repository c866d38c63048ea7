/*
 * Drives the app from a real launch through its tracking consent dialogs and checks what the
 * consent resolver reports before and after each choice. Each test launches its own activity and
 * reads that activity's open dialogs: first the preview fragment, then the settings fragment its
 * settings button opens.
 */
package entry

import start.AppStart
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.consent.ConsentResolver.ConsentResult
import de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.preview.TrackingConsentPreviewDialogFragment
import de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.settings.TrackingConsentSettingsDialogFragment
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
 * Tracking consent on the first start: over the welcome screen the GDPR layer asks; its
 * settings open the consent settings dialog; the choice is stored, and consent is then up to date.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConsentFromStartTest {
    /**
     * JUnit builds a new instance for each test, so each test drives its own AppStart, and the
     * After method stops it.
     */
    private val app = AppStart()

    @After
    fun stop() = app.stop()

    @Test
    fun acceptingAllOnTheLayerAllowsEveryServiceAndClosesIt() {
        val activity = app.launch()
        val preview = app.dialogs(activity).single() as TrackingConsentPreviewDialogFragment
        // Before any tap the resolver must still ask for the layer, so the ConsentUpToDate checked
        // later comes from the tap.
        assertTrue(activity.getZuhausePlusTrackingSettingsUseCase.resolve() is ConsentResult.ConsentLayerRequired)

        app.tap(preview.requireView().findViewById<android.view.View>(R.id.acceptAllTracking))

        // An empty dialog list shows that accepting all also dismissed the preview; the four true
        // flags are the stored choice.
        assertEquals(emptyList<Any>(), app.dialogs(activity))
        assertEquals(ConsentResult.ConsentUpToDate(TrackingSettings(true, true, true, true)), activity.getZuhausePlusTrackingSettingsUseCase.resolve())
    }

    @Test
    fun theLayersSettingsStoreTheChoiceMadeThere() {
        val activity = app.launch()
        val preview = app.dialogs(activity).single() as TrackingConsentPreviewDialogFragment

        app.tap(preview.requireView().findViewById<View>(R.id.goToSettings))
        val settings = app.dialogs(activity).single() as TrackingConsentSettingsDialogFragment
        // Analytics switched on in its row, then the choice saved.
        val row = app.withText(settings.requireView(), activity.getString(R.string.settings_analytics_tracking_setting_title)).parent as View
        // The switch is looked up inside the row that holds the analytics title, not by id, so
        // only that row's switch is tapped.
        app.tap(app.find(row) { it is SwitchCompat })
        app.tap(settings.requireView().findViewById<View>(R.id.save))

        assertEquals(emptyList<Any>(), app.dialogs(activity))
        // Only analytics was switched here, yet crashlytics is expected as allowed too, while
        // adjust and quatato stay off.
        assertEquals(
            ConsentResult.ConsentUpToDate(TrackingSettings(firebaseCrashlyticsAllowed = true, firebaseAnalyticsAllowed = true, adjustAllowed = false, quatatoAllowed = false)),
            activity.getZuhausePlusTrackingSettingsUseCase.resolve()
        )
    }
}
