package demo

import android.Manifest
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.consumption3.EnergyConsumptionData
import app.contract3.ContractType
import app.forecast.ForecastFormatter
import com.pixolus.meterreading.MeterReadingView
import de.zalnolor.incontrol.application.brirodor.BriroDorFragment
import de.zalnolor.incontrol.application.costconsumption.fennetro.FenneTro
import de.zalnolor.incontrol.application.entry.welcome.WelcomeFragment
import de.zalnolor.incontrol.application.householdsize.HouseholdSizeFragment
import de.zalnolor.incontrol.application.meterreadingcounters.MeterReadingCountersFragment
import de.zalnolor.incontrol.application.syteria.SyteRiaFragment
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity
import de.zalnolor.zuhauseplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart
import kotlin.math.roundToInt

/**
 * The demo from the start (jobs 1-4), no one signed in: the welcome screen's demo button, the
 * camera allowed and the meter scanned (the pixolus stand-in reads 24017.6), the scanned value
 * confirmed, three people chosen, the stand-in's demo data loaded and shown on the demo dashboard,
 * whose cost circle and forecast link open their overlays; "use the app" leads back to the welcome.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DemoFromStartTest {
    private val app = AppStart()

    @After
    fun stop() {
        MeterReadingView.setSimulatedReadings()
        app.stop()
    }

    private fun string(id: Int) = app.activity.getString(id)

    @Test
    fun theScannedMeterAndTheHouseholdSizeGiveTheDemoDashboard() {
        val activity = app.launch()
        app.tap(app.dialogs(activity).single().requireView().findViewById<View>(R.id.acceptAllTracking))
        app.tap(app.withText(app.fragment<WelcomeFragment>()!!.requireView(), string(R.string.entry_welcome_demo)))

        // The camera is allowed on this phone; the scan reads the meter and the counters
        // screen shows its value, which the user confirms.
        shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA)
        MeterReadingView.setSimulatedReadings("24017.6")
        app.tap(app.withText(app.fragment<SyteRiaFragment>()!!.requireView(), string(R.string.demo_start_scan_action)))
        app.settle(2)
        val counters = app.fragment<MeterReadingCountersFragment>()!!
        assertTrue(counters.isResumed)
        assertEquals(listOf(24017), counters.viewModel.counters.value.map { it.value })
        assertTrue("0, 0, 2, 4, 0, 1, 7" in app.texts(counters.requireView()).joinToString())
        app.tap(app.find(counters.requireView()) { it is Button && it.isShown })

        // Three people.
        val household = app.fragment<HouseholdSizeFragment>()!!.requireView()
        app.tap(app.find(household) { it.contentDescription == string(R.string.demo_household_size_3) })
        app.tap(app.withText(household, string(R.string.demo_household_size_confirm)))

        // The stand-in's demo data for that reading and household, mapped for the dashboard.
        app.await { app.fragment<BriroDorFragment>()?.isResumed == true }
        val dashboard = app.fragment<BriroDorFragment>()!!
        val data = dashboard.viewModel.data
        assertEquals(ContractType.ELECTRICITY, data.contractType)
        val consumption = data.consumptionData as EnergyConsumptionData
        assertEquals(12, consumption.monthlyConsumptions.size)
        app.settle(4)
        // The forecast tile shows the year's forecast consumption.
        assertTrue(app.texts(dashboard.requireView()).contains(ForecastFormatter.format(consumption.currentPeriodEstimatedConsumptionKwh!!.roundToInt()) + "kWh"))

        // The cost circle's info opens the cost details, the forecast link its explanation.
        val cost = app.find(dashboard.requireView()) { it is FenneTro }!!
        app.tap(app.find(cost) { it.id == R.id.active_info_i && it.isShown })
        val costOverlay = overlay(13)
        assertEquals(data.costData.estimatedTotalCostEuro.roundToInt(), costOverlay.intent.getIntExtra("due", 0))
        assertTrue(app.texts(costOverlay.window.decorView).contains(string(R.string.infoi_dialog_considered_payments_title)))
        app.tap(costOverlay.findViewById(R.id.close_button))
        assertTrue(costOverlay.isFinishing)

        val link = app.withText(dashboard.requireView(), string(R.string.cta_label_show_forecast_explanation)) as TextView
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        app.idle()
        assertTrue(app.texts(overlay(12).window.decorView).contains(string(R.string.forecast_explanation_title)))

        app.tap(app.withText(dashboard.requireView(), string(R.string.demo_dashboard_use_app)))
        app.settle(2)
        assertTrue(app.fragment<WelcomeFragment>()!!.isResumed)
    }

    /** The overlay the last tap started, opened as the system would open it. */
    private fun overlay(type: Int): TransparentDialogActivity {
        val started = shadowOf(app.activity).nextStartedActivityForResult.intent
        assertEquals(TransparentDialogActivity::class.java.name, started.component!!.className)
        assertEquals(type, started.getIntExtra("dialog_type", 0))
        val overlay = Robolectric.buildActivity(TransparentDialogActivity::class.java, started).setup().get()
        app.idle()
        return overlay
    }
}
