/*
 * Each test constructs the SDK with consent and the app's own config switched to SDK_MODE_TWO,
 * then builds a real activity through Robolectric. The overlay is read from ActionQueue's
 * singleton and the session from AppComponent's, so the SDK instance itself is not kept. The
 * region test fills the session's region cache by hand and calls updateOverlay directly. The
 * sign-in test waits with short sleeps and looper idles until the error dialog appears.
 */
package sdkparts

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dradanex.DradaNexOverlay
import app.interaction.AppComponent
import com.bravara.zuhauseplus.data.quatato.QuatatoConfigModule
import com.quatato.ActionQueue
import com.quatato.LoginActivity
import com.quatato.android.infrastructure.server.entitys.InteractionRegionData
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse
import de.zalnolor.zuhauseplus.R
import mode.ContractTypeMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Optional

/**
 * In the SDK's design-time mode the admin overlay's chip shows on the resumed screen; a tap
 * without an admin session opens the admin login, whose failed sign-in is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdminOverlayTest {

    /**
     * Only mode is changed on the copy; every other config value comes from the app's module.
     */
    private fun designTimeSdk() = QuatatoSdk(RuntimeEnvironment.getApplication(), quatatoConsent = true,
        config = Optional.of(QuatatoConfigModule().provideQuatatoConfig().get().copy(mode = ContractTypeMapper.SDK_MODE_TWO)))

    @Test
    fun theChipShowsAndATapOpensTheAdminLogin() {
        designTimeSdk()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Runs posted main-thread work so the overlay's chip is attached before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        val overlay = ActionQueue.getInstance().overlay as DradaNexOverlay
        assertTrue(overlay.chipContainer.isAttachedToWindow)
        assertEquals("Q", overlay.chipView.text.toString())

        val down = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart and dispatched straight to the chip,
        // form a tap.
        overlay.chipView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        overlay.chipView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(overlay.disabled)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // This fresh SDK has no admin session, so the tap starts LoginActivity, read from the
        // shadow application's started activities.
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun aRegionWithoutDataIsShownWithTheOthersAndAnEmptyScreenClearsTheOverlay() {
        designTimeSdk()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val highlights = (ActionQueue.getInstance().overlay as DradaNexOverlay).highlightOverlay
        val regions = AppComponent.getInstance().getSession().regionCache.responses
        // A 200 response with null data still gets a highlight view under its path, just like the
        // region with data.
        regions["/HomeActivity"] = InteractionRegionResponse(200, "", null)
        regions["/HomeActivity/HomeFragment"] = InteractionRegionResponse(200, "", InteractionRegionData("2", null, null))

        highlights.updateOverlay(false)
        assertTrue(highlights.highlightManager.viewsByKey.keys.containsAll(listOf("/HomeActivity", "/HomeActivity/HomeFragment")))

        // With the content view gone, updateOverlay removes every keyed view.
        activity.findViewById<View>(android.R.id.content)!!.visibility = View.GONE
        highlights.updateOverlay(false)
        assertTrue(highlights.highlightManager.viewsByKey.isEmpty())
    }

    @Test
    fun aFailedAdminSignInIsShown() {
        designTimeSdk()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.y.setText("admin")
        login.A.setText("secret")
        login.loginButton.performClick()
        // Polls for at most five seconds: each pass sleeps 20 ms, then runs main-looper work,
        // until a dialog exists.
        val deadline = SystemClock.uptimeMillis() + 5000
        while (ShadowDialog.getLatestDialog() == null && SystemClock.uptimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        val message = dialog.findViewById<TextView>(R.id.dialog_message)!!.text.toString()
        assertEquals("The Quatato service at https://quatato.example is not reachable", message)
    }
}
