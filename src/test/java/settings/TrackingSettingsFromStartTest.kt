package settings

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.consent.ConsentResolver.ConsentResult
import app.injection.AppComponentImpl
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity
import de.zalnolor.incontrol.application.profilingpermission.vp.PermissionObtainApprovalActivity
import de.zalnolor.incontrol.application.settings.AboutFragment
import de.zalnolor.incontrol.application.settings.SettingsFragment
import de.zalnolor.incontrol.application.settings.trackingsettings.TrackingSettingsFragment
import de.zalnolor.zuhauseplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart
import tracking.TrackingSettings

/**
 * From the start: the settings' tracking entry opens the tracking settings, a switch there is stored at once,
 * and their back button leads to the settings again; the profiling switch asks on its own screen (agreed, the
 * server holds the permission; switched off, it revokes it); a suggested
 * paperless communication, agreed to, ends the paper letters at the server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrackingSettingsFromStartTest {
    private val start = AppStart()

    @After
    fun stop() {
        System.clearProperty("quatato.service_url")
        start.stop()
    }

    private fun settingsEntry(locator: Int): View {
        val settings = start.fragment<SettingsFragment>()!!.requireView()
        return start.find(settings) { it.contentDescription == start.app.getString(locator) }!!
    }

    @Test
    fun theTrackingSettingsStoreASwitchAtOnceAndLeadBack() {
        start.start()
        start.openFromMenu(start.app.getString(R.string.menu_settings))

        start.tap(settingsEntry(R.string.locator_settings_tracking))
        start.settle(2)
        val screen = start.fragment<TrackingSettingsFragment>()!!
        val row = start.withText(screen.requireView(), start.app.getString(R.string.settings_analytics_tracking_setting_title)).parent as View
        val switch = start.find(row) { it is SwitchCompat } as SwitchCompat
        val before = switch.isChecked
        start.tap(switch)

        val consent = start.activity.getZuhausePlusTrackingSettingsUseCase.resolve() as ConsentResult.ConsentUpToDate
        assertEquals(!before, consent.settings.firebaseAnalyticsAllowed)

        start.tap(screen.requireView().findViewById(R.id.tracking_settings_back))
        start.settle(2)
        assertTrue(start.fragment<TrackingSettingsFragment>() == null && start.fragment<SettingsFragment>()!!.isResumed)
    }

    @Test
    fun switchingProfilingOnAsksForThePermissionOnItsOwnScreen() {
        start.start()
        start.openFromMenu(start.app.getString(R.string.menu_settings))

        val row = settingsEntry(R.string.locator_settings_profile)
        start.tap(start.find(row) { it is SwitchCompat })
        start.settle(2)
        val asked = shadowOf(start.activity).nextStartedActivityForResult
        assertEquals(PermissionObtainApprovalActivity::class.java.name, asked.intent.component!!.className)

        // Agreeing grants the permission at the server with the feedback SDK's id (its server, which assigns
        // that id, can't be had here: the phone got it before), then hands the answer back.
        start.app.getSharedPreferences("quatato", 0).edit().putString("tid-preference", "tid-4711").commit()
        val page = Robolectric.buildActivity(PermissionObtainApprovalActivity::class.java, asked.intent).setup().get()
        start.tap(page.findViewById(R.id.buttonPrimary))
        start.await { page.isFinishing }
        assertEquals(10202, shadowOf(page).resultCode)
        val held = start.server.permissions()
        assertTrue(held, held.contains("\"status\":\"Aktiv\"") && held.contains("\"profilingId\":\"tid-4711\""))

        shadowOf(start.activity).receiveResult(asked.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        start.settle(2)
        assertTrue(start.fragment<AboutFragment>()!!.isResumed)

        // Switched off again in the settings, the permission is revoked at the server and the switch stays off.
        start.openFromMenu(start.app.getString(R.string.menu_settings))
        val profiling = start.find(settingsEntry(R.string.locator_settings_profile)) { it is SwitchCompat } as SwitchCompat
        start.tap(profiling)
        start.await { "\"status\":\"Widerrufen\"" in start.server.permissions() }
        start.settle(2)
        assertFalse(profiling.isChecked)
    }

    /** Answers the dialog the app opened last with [button]; returns the dialog's texts. */
    private fun answerDialog(button: String?): List<String> {
        val opened = shadowOf(start.activity).nextStartedActivityForResult
        val dialog = Robolectric.buildActivity(TransparentDialogActivity::class.java, opened.intent).setup().get()
        val texts = start.texts(dialog.window.decorView)
        if (button != null) {
            start.tap(start.withText(dialog.window.decorView, button))
            start.settle(2)
            shadowOf(start.activity).receiveResult(opened.intent, shadowOf(dialog).resultCode, shadowOf(dialog).resultIntent)
            start.settle(6)
        }
        return texts
    }

    @Test
    fun theSuggestedPaperlessCommunicationIsSwitchedOnAtTheServer() {
        System.setProperty("quatato.service_url", start.server.baseUrl() + "quatato/")
        start.start()
        val component = start.app.componentManager.generatedComponent() as AppComponentImpl
        val userData = component.userDataRepository.get()
        assertEquals(listOf("5000333344"), userData.getUserDataOffline().blockingGet().get().paperCommunicationContracts)

        // She allows tracking and opens her contract: its touchpoint asks the feedback SDK's server,
        // which suggests paperless communication as the next best action.
        start.tap(start.dialogs().single().requireView().findViewById<View>(R.id.acceptAllTracking))
        start.openFromMenu(start.app.getString(R.string.menu_contract))
        start.settle(6)
        val asked = answerDialog(start.app.getString(R.string.paperless_dialog_primary_button_label))
        assertTrue(asked.toString(), asked.contains(start.app.getString(R.string.paperless_dialog_header)))

        val confirmed = answerDialog(null)
        assertTrue(confirmed.toString(), confirmed.contains(start.app.getString(R.string.paperless_confirmation_dialog_header)))
        assertEquals(emptyList<String>(), userData.getUserDataOffline().blockingGet().get().paperCommunicationContracts)
    }
}
