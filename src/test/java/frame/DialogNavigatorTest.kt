package frame

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation.DialogNavigator
import de.zalnolor.incontrol.common.dialog.DialogDefaultView
import de.zalnolor.incontrol.common.dialog.DialogFailedSaveMeterReading
import de.zalnolor.incontrol.common.dialog.DialogMeterReadingsOutdated
import de.zalnolor.incontrol.common.dialog.DialogSingleButtonInfo
import de.zalnolor.incontrol.common.dialog.MekExplanationDialogZuhausePlus
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity
import de.zalnolor.zuhauseplus.R
import android.app.Application
import app.context.ActivityProvider
import app.tracking.TrackingController
import appsupport.DialHelper
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

/**
 * Each dialog type the dialog navigator opens that no screen opens from the start by taps, shown by
 * the transparent dialog activity: the navigator's intent makes the activity put that type's dialog
 * into its container. The activity, here without the app, gets the two members its injection sets
 * (tracker, support contact) by hand and is marked injected. Opened from the start instead: the
 * two-button type 11 and the support contact type 3 (frame.DialogFromStartTest), the meter not
 * recognized type 15 (frame.MeterNotRecognizedFromStartTest), the forecast certainty 22
 * (frame.ForecastCertaintyFromStartTest), the MaLo-ID help 50 (frame.MaLoIdHelpFromStartTest), the
 * sections overlay 12 and the cost circle details 13 (demo.DemoFromStartTest), the teaser 17
 * (settings.TrackingSettingsFromStartTest) and the NPS survey 18 (home.SurveyFromStartTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogNavigatorTest {

    /** A stand-in of interface type that does nothing and answers false/null. */
    private inline fun <reified T> nothing(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (method.returnType == java.lang.Boolean.TYPE) false else null
    } as T

    @Test
    fun eachDialogTypeOpensItsDialog() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val caller = Fragment()
        host.supportFragmentManager.beginTransaction().add(caller, "caller").commitNow()
        val navigator = DialogNavigator()

        /** The dialog that the activity opened by the navigator's last intent shows. */
        fun shown(): DialogDefaultView {
            val intent: Intent = shadowOf(host).nextStartedActivity
            assertEquals(TransparentDialogActivity::class.java.name, intent.component!!.className)
            val controller = Robolectric.buildActivity(TransparentDialogActivity::class.java, intent)
            controller.get().apply {
                injected = true
                tracker = nothing<TrackingController>()
                supportContact = DialHelper(nothing<ActivityProvider>())
            }
            val dialogActivity = controller.setup().get()
            assertSame(dialogActivity.dialogView, dialogActivity.dialogContainer.getChildAt(0))
            return dialogActivity.dialogView
        }

        navigator.openProfile(host, 7)
        assertEquals(DialogSingleButtonInfo::class.java, shown().javaClass)
        navigator.openPermissionDialog(host, false, 1234, 0, null)
        assertEquals(DialogFailedSaveMeterReading::class.java, shown().javaClass)
        navigator.showHome(host)
        assertEquals(MekExplanationDialogZuhausePlus::class.java, shown().javaClass)

        navigator.showDatePicker(caller, LocalDate.of(2024, 3, 1))
        assertEquals(DialogMeterReadingsOutdated::class.java, shown().javaClass)
    }
}
