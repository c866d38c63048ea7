package frame

import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.contract3.ContractType
import lockscreen.LockScreenNavigatorImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Each target of the lock-screen navigator, opened from the host the app opens it from: the
 * intent names an activity of the manifest and carries the screen's arguments. Opened from the
 * start instead: the permission screen (frame.LockScreenFromStartTest), adding a reading
 * (readings.AddReadingFromStartTest), a counter's editor (readings.ImplausibleReadingFromStartTest),
 * adjusting the installment (billing.AdjustInstallmentFromStartTest), the prognosis steps
 * (prognosis.PrognosisFromStartTest), the entry screen from a notification
 * (frame.NotificationOpensAppFromStartTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LockScreenNavigatorTest {

    private val navigator = LockScreenNavigatorImpl()
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** The activity the host started last, which must be registered in the manifest. */
    private fun opened(simpleName: String): Intent {
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(simpleName, intent.component!!.className.substringAfterLast('.'))
        assertNotNull("$simpleName is not in the manifest", host.packageManager.resolveActivity(intent, 0))
        return intent
    }

    @Test
    fun everyTargetIsARegisteredActivityWithItsArguments() {
        navigator.openLockScreenWithResult(host, ContractType.GAS)
        assertEquals("Gas", opened("WelcomeScreenActivity").getStringExtra("contract_type_name"))
    }
}
