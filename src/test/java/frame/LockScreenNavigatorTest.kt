package frame

import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.contract3.ContractType
import app.meter.TariffType
import billing.usage.DatePeriod
import contracts.ContractTypeValue
import injection.PrognosisStepsArguments
import lockscreen.LockScreenNavigatorImpl
import mellafen.MellaFenEditArguments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unit.Energy
import unit.Money
import java.time.LocalDate

/**
 * Each target of the lock-screen navigator, opened from the host the app opens it from: the
 * intent names an activity of the manifest and carries the screen's arguments. Opened from the
 * start instead: the permission screen (frame.LockScreenFromStartTest), adding a reading
 * (readings.AddReadingFromStartTest), adjusting the installment (billing.AdjustInstallmentFromStartTest).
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
        val fragment = Fragment()
        host.supportFragmentManager.beginTransaction().add(fragment, "caller").commitNow()
        val day = LocalDate.of(2024, 3, 1)

        host.startActivity(navigator.createLockScreenIntent(host))
        opened("EntryMainActivity")

        val edit = MellaFenEditArguments("M-1", day, TariffType.TYPE_HT, 6, 1234)
        navigator.startLockScreenForResult(fragment, 4, edit)
        assertEquals(edit, opened("MellaFenEditActivity").getParcelableExtra("arguments"))

        navigator.openLockScreenWithResult(host, ContractType.GAS)
        assertEquals("Gas", opened("WelcomeScreenActivity").getStringExtra("contract_type_name"))

        val prognosis = PrognosisStepsArguments(
            ContractTypeValue.ELECTRICITY, DatePeriod(day, day.plusYears(1)), null, day.minusMonths(2), day,
            true, null, null, Energy(1200.0), Energy(100.0), null, Money(90000), Money(95000), Money(0),
            1, 0, false, true, false
        )
        navigator.showLockScreenDialog(host, prognosis)
        assertEquals(prognosis, opened("PrognosisStepsActivity").getParcelableExtra("arguments"))
    }
}
