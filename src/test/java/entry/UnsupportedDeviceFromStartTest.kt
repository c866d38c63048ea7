package entry

import de.zalnolor.incontrol.application.entry.unsupporteddevice.UnsupportedDeviceFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBuild
import start.AppStart

/**
 * Unsupported device: on a rooted phone (a phone's build signed with test keys, which the
 * root check counts as rooted) the start shows the unsupported-device screen, whose button closes
 * the app.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UnsupportedDeviceFromStartTest {
    private val app = AppStart()

    @After
    fun stop() = app.stop()

    @Test
    fun aRootedPhoneGetsTheUnsupportedDeviceScreenWhoseButtonClosesTheApp() {
        ShadowBuild.setFingerprint("zalnolor/phone/phone:11/RQ3A.211001.001/7641976:user/test-keys")
        ShadowBuild.setTags("test-keys")
        val activity = app.launch()
        app.awaitScreen(UnsupportedDeviceFragment::class.java)
        val screen = app.fragment<UnsupportedDeviceFragment>()!!.requireView()
        assertTrue("Diese App kann auf gerooteten Geräten nicht genutzt werden." in app.texts(screen))

        app.tap(app.withText(screen, "App schließen"))
        assertTrue(activity.isFinishing)
    }
}
