/*
 * Opens the settings from the menu, finds the switch that belongs to the personal offers entry and
 * taps it, then expects the activity to have started PermissionObtainApprovalActivity for a
 * result. The intent is checked three ways: by the simple class name of its component, by the
 * package manager resolving it, and by building the activity from it and seeing it stay open.
 */
package frame

import android.widget.CompoundButton
import de.zalnolor.incontrol.application.settings.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import de.zalnolor.incontrol.application.profilingpermission.vp.PermissionObtainApprovalActivity
import start.AppStart

/**
 * From the start: the lock-screen navigator opens the profiling permission screen when
 * the customer turns her personal offers on in the settings (menu, then the entry's switch).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LockScreenFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun turningPersonalOffersOnOpensThePermissionScreen() {
        start.start()
        start.openFromMenu("Einstellungen")
        val settings = start.fragment<SettingsFragment>()!!.requireView()
        // The switch of the entry that shows "Persönliche Angebote".
        var entry = start.withText(settings, "Persönliche Angebote").parent as android.view.View
        // The label and its switch can sit at different depths, so the search climbs one parent at
        // a time until that parent's subtree holds a CompoundButton, and the tap below uses the
        // first one found there.
        while (start.find(entry) { it is CompoundButton } == null) entry = entry.parent as android.view.View
        start.tap(start.find(entry) { it is CompoundButton })
        start.settle(2)
        val opened = shadowOf(start.activity).nextStartedActivityForResult
        assertNotNull(opened)
        // Only the part after the last dot is compared, so the check holds whatever package the
        // class is in.
        assertEquals("PermissionObtainApprovalActivity", opened.intent.component!!.className.substringAfterLast('.'))
        // resolveActivity returns null when no declared activity matches the intent, so this fails
        // if the screen is missing from the manifest.
        assertNotNull(start.activity.packageManager.resolveActivity(opened.intent, 0))
        val screen = Robolectric.buildActivity(PermissionObtainApprovalActivity::class.java, opened.intent).setup().get()
        assertFalse(screen.isFinishing)
    }
}
