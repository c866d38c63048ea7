package demo

import android.app.Application
import android.os.Looper
import app.consumption3.EnergyConsumptionData
import app.contract3.ContractType
import app.fennetro.FenneTroData
import app.util.proto.MeterReadingState
import billing.CostData
import billing.usage.AgeState
import billing.usage.CostConsumptionData
import billing.usage.DataRecency
import billing.usage.DatePeriod
import brirodor.BriroDorArguments
import app.bririro.presenter.GasInfoIViewData
import app.context.StringProvider
import app.prognosis3.ForecastCertainty
import app.scheduling.DefaultSchedulerProvider
import app.tracking2.TrackingEvent
import billing.CostEvaluation
import brirodor.DashboardCallbacks
import brirodor.DashboardOverlay
import brirodor.ShowCostCircleDetailsOverlay
import brirodor.ShowForecastExplanationOverlay
import brirodor.ShowGasInfoIOverlay
import brirodor.ShowOverlayNone
import brirodor.ShowOverlayOther
import de.zalnolor.incontrol.application.brirodor.BriroDorFragment
import de.zalnolor.incontrol.application.brirodor.BriroDorViewModel
import de.zalnolor.zuhauseplus.R
import entry.EntryBackend.Companion.nothing
import entry.ScreenRecorder
import externallink.AwardLinkChecker
import lockscreen.FragmentNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

/**
 * The demo dashboard (job 4): taps on the cost circle, the forecast and the gas info open their
 * overlays with the tile's values; back and "use the app" go to the host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DemoDashboardTest {

    private val tracked = TrackedEvents()
    private val screen = ScreenRecorder<DashboardOverlay>()
    private val viewModel = BriroDorViewModel(DefaultSchedulerProvider(), nothing<StringProvider>(), tracked.tracker,
        AwardLinkChecker(nothing(), nothing()))

    private fun overlays(action: BriroDorViewModel.() -> Unit): List<DashboardOverlay> {
        screen.events.clear()
        viewModel.action()
        shadowOf(Looper.getMainLooper()).idle()
        return screen.events.toList()
    }

    @Test
    fun theTilesOpenTheirOverlaysAndTheButtonsLeaveTheDashboard() {
        val data = CostConsumptionData(ContractType.ELECTRICITY, DatePeriod(LocalDate.of(2026, 2, 1), LocalDate.of(2027, 1, 31)),
            MeterReadingState.PLAUSIBLE, CostData(120.0, 136.0, 0.0, CostEvaluation.BAD),
            EnergyConsumptionData(2500.0, null, null, emptyList()), DataRecency(3, AgeState.RECENT))
        viewModel.initialize(BriroDorArguments(data), null, screen, screen)
        assertEquals(data, viewModel.data)
        val cost = FenneTroData(120.0, 0.0, 3, 136, null, LocalDate.of(2026, 2, 1), LocalDate.of(2027, 1, 31),
            ForecastCertainty.CERTAIN, CostEvaluation.BAD, null, null, false, true)
        assertEquals(listOf(ShowCostCircleDetailsOverlay(136, 120, -16, ForecastCertainty.CERTAIN, CostEvaluation.BAD,
            "Feb. 2026", "Jan. 2027")), overlays { showFenneTroData(cost) })
        assertEquals(listOf(ShowForecastExplanationOverlay("ELECTRICITY")), overlays { showSubtitle("ELECTRICITY") })
        val gas = overlays { showGasInfo(GasInfoIViewData("1.200 m³", "11,2", "0,95", "12.768 kWh")) }.single() as ShowGasInfoIOverlay
        assertEquals(R.string.gas_info_i_dialog_header, gas.dialogHeader)
        assertEquals(listOf("1.200 m³", "x 11,2", "x 0,95", "= 12.768 kWh"), gas.sectionTerms)
        assertEquals(4, gas.sectionHeaders.size)
        assertEquals(listOf(TrackingEvent.DEMOMODE_DASHBOARD_SHOWN, TrackingEvent.DEMOMODE_DASHBOARD_COST_INFO_TAP,
            TrackingEvent.DEMOMODE_DASHBOARD_FORECAST_INFO_TAP), tracked.events)

        val host = HostCalls(DashboardCallbacks::class.java)
        val dialogs = HostCalls(FragmentNavigator::class.java)
        val fragment = BriroDorFragment().apply {
            parent = host.host
            dialogActions = dialogs.host
        }
        listOf(ShowOverlayNone, ShowOverlayOther, ShowForecastExplanationOverlay("ELECTRICITY")).forEach(fragment::onEvent)
        assertEquals(listOf("onRetry", "onDismiss"), host.calls.map { it.first })
        assertEquals(listOf("openWebView" to listOf<Any?>(fragment, "ELECTRICITY")), dialogs.calls)
    }
}
